/*
 * Event carrying a single int position, given to the constructor and then read or replaced through
 * getPosiiton and setPosiiton.
 */
package com.zlw.superbroker.base.event;

/**
 * 外汇交易页切换
 */

public class ForeignTradePagerViewChangedEvent {

    int posiiton;//当前位置

    public ForeignTradePagerViewChangedEvent(int posiiton) {
        this.posiiton = posiiton;
    }

    public int getPosiiton() {
        return posiiton;
    }

    public void setPosiiton(int posiiton) {
        this.posiiton = posiiton;
    }
}
