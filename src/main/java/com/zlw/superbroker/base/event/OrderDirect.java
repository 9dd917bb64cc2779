/*
 * Event holding one mutable String direct, which stays null until setDirect is called.
 */
package com.zlw.superbroker.base.event;

/**
 * 交易页用来设置EditText的Direct值
 */

public class OrderDirect {

    String direct;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
