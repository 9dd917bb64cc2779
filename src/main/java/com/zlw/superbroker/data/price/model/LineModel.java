/*
 * Holds a start and an end float price with plain accessors. Nothing orders them, so endPrice may
 * be lower than startPrice.
 */
package com.zlw.superbroker.data.price.model;

public class LineModel {
    private float startPrice;
    private float endPrice;

    /**
     * Prints startPrice first, then endPrice.
     */
    @Override
    public String toString() {
        return "LineModel{" +
                "startPrice=" + startPrice +
                ", endPrice=" + endPrice +
                '}';
    }

    public float getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(float endPrice) {
        this.endPrice = endPrice;
    }

    public float getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(float startPrice) {
        this.startPrice = startPrice;
    }
}
