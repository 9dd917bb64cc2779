/*
 * Declares the one injection call, which fills a BrowserActivity's dependencies and returns that
 * same activity.
 */
package com.zlw.superbroker.view.comm.activity.browser.di;

import com.zlw.superbroker.view.comm.activity.browser.BrowserActivity;

/**
 * web页注入接口
 */
public interface BrowserActivityInjector {

    BrowserActivity inject(BrowserActivity browserActivity);
}
