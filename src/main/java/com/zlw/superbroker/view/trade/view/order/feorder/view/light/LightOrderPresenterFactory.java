/*
 * Supplies LightOrderPresenter instances for dependency injection, running the held members
 * injector on each new presenter before handing it out.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LightOrderPresenterFactory implements Factory<LightOrderPresenter> {
    private final MembersInjector<LightOrderPresenter> provider;

    public LightOrderPresenterFactory(MembersInjector<LightOrderPresenter> provider) {
        // This null check runs only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public LightOrderPresenter get() {
        // Each get() returns a new presenter, so callers never share one.
        return MembersInjectors.injectMembers(this.provider, new LightOrderPresenter());
    }

    public static Factory<LightOrderPresenter> create(MembersInjector<LightOrderPresenter> provider) {
        return new LightOrderPresenterFactory(provider);
    }
}
