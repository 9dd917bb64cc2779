/*
 * Carries an int event type and a request id that stays -1 until assigned.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.event;

/**
 * 外汇下单事件
 */
public class OrderEvent {

    public int type;

    public int requestId = -1;

    public void setType(int type) {
        this.type = type;
    }

}
