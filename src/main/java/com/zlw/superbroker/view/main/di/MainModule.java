/*
 * Keeps the activity handed to its constructor and builds a new MainPresenter around it on each
 * provideMainView call.
 */
package com.zlw.superbroker.view.main.di;

import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.main.MainPresenter;

/**
 * 主页Module
 */

public class MainModule {

    private MainActivity activity;

    public MainModule(MainActivity activity) {
        this.activity = activity;
    }

    MainPresenter provideMainView() {
        return new MainPresenter(activity);
    }
}
