package com.zlw.superbroker.base.event;

/**
 * App moved to the background (back=true) or returned to the foreground.
 */
public class AppBackEvent {

    private boolean back;

    public AppBackEvent(boolean back) {
        this.back = back;
    }

    public boolean isBack() {
        return back;
    }
}
