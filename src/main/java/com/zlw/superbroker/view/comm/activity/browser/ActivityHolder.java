/*
 * Holds one BrowserActivity reference as an injectable value object.
 */
package com.zlw.superbroker.view.comm.activity.browser;

public class ActivityHolder {

    BrowserActivity activity;

    public ActivityHolder(BrowserActivity activity) {

        this.activity = activity;
    }
}
