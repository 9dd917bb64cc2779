package com.zlw.superbroker.base.event;

/**
 * The K-line interval page the user switched to.
 */
public class ChangeIntervalEvent {

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
