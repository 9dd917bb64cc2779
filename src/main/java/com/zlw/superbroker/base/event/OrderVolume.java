/*
 * Event holding one mutable String volume, which stays null until setVolume is called.
 */
package com.zlw.superbroker.base.event;

/**
 * 交易页用来设置EditText的volume值
 */

public class OrderVolume {

    String volume;

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
