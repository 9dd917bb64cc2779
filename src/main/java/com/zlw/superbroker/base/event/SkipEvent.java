package com.zlw.superbroker.base.event;

/**
 * Asks a chart screen to skip to another page; the type tells which.
 */
public class SkipEvent {

    private int type;

    public int getType() {
        return type;
    }
}
