/*
 * Latest foreign exchange tick for one code. It has the same shape as ForeignPriceModel, except
 * that the prior close is a float, not a double.
 */
package com.zlw.superbroker.data.price.model;

/**
 * 外汇最新报价 (last tick)
 */
public class ForeignTickPriceModel {

    private String code;
    private double buyPrice;
    private double sellPrice;
    /**
     * 昨收
     */
    private float yClose;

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
     * Returns a float, whereas ForeignPriceModel.getyClose returns a double.
     */
    public float getyClose() {
        return yClose;
    }
}
