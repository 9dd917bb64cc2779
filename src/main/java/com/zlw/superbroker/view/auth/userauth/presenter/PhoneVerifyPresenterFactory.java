/*
 * Builds PhoneVerifyPresenter instances for Dagger. Each get() constructs a new presenter with its
 * no-argument constructor and runs the supplied members injector on it before returning it.
 */
package com.zlw.superbroker.view.auth.userauth.presenter;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;

public final class PhoneVerifyPresenterFactory
        implements Factory {
    private final MembersInjector<PhoneVerifyPresenter> provider;

    @Override public Object get() {
    	return createPresenter();
    }

    public PhoneVerifyPresenterFactory(MembersInjector<PhoneVerifyPresenter> provider) {
        // Enforced only with assertions enabled; otherwise a null injector is stored as given.
        assert provider != null;
        this.provider = provider;
    }

    public PhoneVerifyPresenter createPresenter() {
        return MembersInjectors.injectMembers(provider, new PhoneVerifyPresenter());
    }

    public static Factory<PhoneVerifyPresenter> create(
            MembersInjector<PhoneVerifyPresenter> provider) {
        return new PhoneVerifyPresenterFactory(provider);
    }
}
