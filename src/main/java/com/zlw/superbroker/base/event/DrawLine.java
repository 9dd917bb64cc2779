/*
 * Event object carrying one mutable boolean that says whether to draw.
 */
package com.zlw.superbroker.base.event;

/**
 * EventBus通信：是否画线
 */
public class DrawLine {

    private boolean draw;

    public boolean isDraw() {
        return draw;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }
}
