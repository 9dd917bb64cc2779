/*
 * Builds RegisterPresenter instances for Dagger. Each get() constructs a new presenter with its
 * no-argument constructor, runs the supplied members injector on it and returns the injected
 * instance.
 */
package com.zlw.superbroker.view.auth.userauth.presenter;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;

public final class RegisterPresenterFactory implements Factory {
    private final MembersInjector<RegisterPresenter> provider;

    @Override
    public Object get() {
    	return createPresenter();
    }

    public RegisterPresenterFactory(MembersInjector<RegisterPresenter> provider) {
        // Enforced only with assertions enabled; otherwise a null injector is stored as given.
        assert provider != null;
        this.provider = provider;
    }

    public RegisterPresenter createPresenter() {
        return MembersInjectors.injectMembers(provider, new RegisterPresenter());
    }

    public static Factory<RegisterPresenter> create(
            MembersInjector<RegisterPresenter> provider) {
        return new RegisterPresenterFactory(provider);
    }
}
