package com.zlw.superbroker.view.price.view.card.detail.model;

/**
 * A detail row built from a handicap snapshot or a pushed price.
 */
public class DetailModel extends DetailItem {

    public DetailModel(String time, String volume, String price) {
        this.time = time;
        this.volume = volume;
        this.price = price;
    }
}
