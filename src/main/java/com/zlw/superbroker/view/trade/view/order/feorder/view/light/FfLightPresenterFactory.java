/*
 * Supplies FfLightPresenter instances for dependency injection, running the held members injector
 * on each new presenter before handing it out.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FfLightPresenterFactory implements Factory<FfLightPresenter> {
    private final MembersInjector<FfLightPresenter> provider;

    public FfLightPresenterFactory(MembersInjector<FfLightPresenter> provider) {
        // This null check runs only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public FfLightPresenter get() {
        // Each get() returns a new presenter, so callers never share one.
        return MembersInjectors.injectMembers(this.provider, new FfLightPresenter());
    }

    public static Factory<FfLightPresenter> create(MembersInjector<FfLightPresenter> provider) {
        return new FfLightPresenterFactory(provider);
    }
}
