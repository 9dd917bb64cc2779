package com.zlw.superbroker.base.event;

/**
 * Asks a chart screen to finish.
 */
public class FinishEvent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
