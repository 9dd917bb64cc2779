package com.zlw.superbroker.data.price.model.body;

/**
 * One optional's code and its position in the user's order.
 */
public class OrderCodeModel {

    private String code;
    private int order;

    public OrderCodeModel(String code, int order) {
        this.code = code;
        this.order = order;
    }
}
