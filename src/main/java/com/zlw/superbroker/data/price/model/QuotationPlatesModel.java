/*
 * Plate list reply: PlatesModel entries under data, null until set.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

/**
 * 行情板块列表
 */
public class QuotationPlatesModel {

    private List<PlatesModel> data;

    public List<PlatesModel> getData() {
        return data;
    }
}
