package com.zlw.superbroker.view.price.view.card.detail.model;

/**
 * One row of the tick detail list: time, volume and price, already formatted.
 */
public class DetailItem {

    protected String time;
    protected String volume;
    protected String price;

    public DetailItem() {
    }

    public String getTime() {
        return time;
    }

    public String getVolume() {
        return volume;
    }

    public String getPrice() {
        return price;
    }
}
