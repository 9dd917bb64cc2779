/*
 * Reply for one plate: its products as OptionalModel entries under data.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

/**
 * Products of one plate.
 */
public class QuotationPlatesAllModel {

    private List<OptionalModel> data;

    public List<OptionalModel> getData() {
        return data;
    }
}
