/*
 * Read-only foreign exchange quote for one code: buy and sell prices and the prior close, all as
 * doubles.
 */
package com.zlw.superbroker.data.price.model;

/**
 * 外汇行情
 */
public class ForeignPriceModel {

    private String code;
    private double buyPrice;
    private double sellPrice;
    /**
     * 昨收
     */
    private double yClose;

    public String getCode() {
        return code;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    /**
     * The getter keeps the field's lowercase y: getyClose.
     */
    public double getyClose() {
        return yClose;
    }
}
