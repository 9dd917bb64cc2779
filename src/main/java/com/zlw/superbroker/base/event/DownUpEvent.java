package com.zlw.superbroker.base.event;

/**
 * A chart was touched down or released.
 */
public class DownUpEvent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
