/*
 * Adapts LogoModule to Dagger's Factory interface: each get asks the module for a fresh
 * LogoPresenter.
 */
package com.zlw.superbroker.view.me.view.logo.a;

import com.zlw.superbroker.view.me.view.logo.LogoPresenter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LogoPresenterFactory implements Factory<LogoPresenter> {
    private final LogoModule logoModule;

    public LogoPresenterFactory(LogoModule logoModule) {
        assert logoModule != null;
        this.logoModule = logoModule;
    }

    public LogoPresenter get() {
        // A null from the module becomes a NullPointerException carrying this message, so callers
        // never receive a null presenter.
        return Preconditions.checkNotNull(
                logoModule.provideLogoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LogoPresenter> create(LogoModule logoModule) {
        return new LogoPresenterFactory(logoModule);
    }
}
