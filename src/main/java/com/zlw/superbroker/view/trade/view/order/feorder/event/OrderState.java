/*
 * Holds a text message and a boolean flag for the order page's state, both set through setters.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.event;

/**
 * 下单页面状态
 */
public class OrderState {

    private String text;

    private boolean flag;

    public void setText(String text) {
        this.text = text;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
