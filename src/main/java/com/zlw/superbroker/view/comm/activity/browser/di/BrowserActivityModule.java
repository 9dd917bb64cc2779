/*
 * Keeps the BrowserActivity it was built with and, on each providePresenter call, returns a new
 * ActivityHolder wrapping it. DaggerBrowserComponent reaches this through BrowserPresenterFactory.
 */
package com.zlw.superbroker.view.comm.activity.browser.di;

import com.zlw.superbroker.view.comm.activity.browser.ActivityHolder;
import com.zlw.superbroker.view.comm.activity.browser.BrowserActivity;

public class BrowserActivityModule {

    private BrowserActivity activity;

    public BrowserActivityModule(BrowserActivity activity){
        this.activity = activity;
    }

    ActivityHolder providePresenter(){
        return new ActivityHolder(this.activity);
    }
}
