/*
 * Index quote reply: a list of OptionalModel entries under data.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;

/**
 * 期货指数行情 (tape/indices)
 */
public class PriceModel {

    private List<OptionalModel> data;

    public List<OptionalModel> getData() {
        return data;
    }
}
