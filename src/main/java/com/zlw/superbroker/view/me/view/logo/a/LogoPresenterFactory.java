package com.zlw.superbroker.view.me.view.logo.a;

import com.zlw.superbroker.view.me.view.logo.LogoPresenter;

/**
 * Creates LogoPresenter instances from a LogoModule.
 */
public final class LogoPresenterFactory implements a.a.b_2 {
    private final LogoModule logoModule;

    @Override
    public Object b() {
        return get();
    }

    public LogoPresenterFactory(LogoModule logoModule) {
        assert logoModule != null;
        this.logoModule = logoModule;
    }

    /**
     * The attached message says this provider must not return null.
     */
    public LogoPresenter get() {
        return a.a.d_2.a(
                logoModule.provideLogoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.b_2<LogoPresenter> create(LogoModule logoModule) {
        return new LogoPresenterFactory(logoModule);
    }
}
