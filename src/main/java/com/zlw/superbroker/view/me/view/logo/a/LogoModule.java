/*
 * Holds the LogoActivity and builds presenters for it; each call to provideLogoPresenter returns a
 * new LogoPresenter bound to that same activity.
 */
package com.zlw.superbroker.view.me.view.logo.a;

import com.zlw.superbroker.view.me.view.logo.LogoActivity;
import com.zlw.superbroker.view.me.view.logo.LogoPresenter;

public class LogoModule {
    private LogoActivity activity;

    public LogoModule(LogoActivity activity) {
        this.activity = activity;
    }

    LogoPresenter provideLogoPresenter(){
        return new LogoPresenter(activity);
    }
}
