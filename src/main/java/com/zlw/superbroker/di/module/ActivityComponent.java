package com.zlw.superbroker.di.module;

import android.app.Activity;

/**
 * Holds the screen's activity; handed to the per-screen component builders, which provide the
 * activity from it through ActivityModule.
 */
public class ActivityComponent {
    private final Activity activity;

    public ActivityComponent(Activity activity) {
        this.activity = activity;
    }

    Activity activity() {
        return activity;
    }
}
