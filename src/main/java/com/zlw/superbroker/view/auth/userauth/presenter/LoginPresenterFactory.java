/*
 * Builds LoginPresenter instances for Dagger. The presenter is made with its no-argument
 * constructor, and the supplied members injector then fills its injected fields, so each get()
 * yields a new, injected instance.
 */
package com.zlw.superbroker.view.auth.userauth.presenter;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;

public final class LoginPresenterFactory implements Factory {
    private final MembersInjector<LoginPresenter> provider;

    @Override
    public Object get() {
    	return createPresenter();
    }

    public LoginPresenterFactory(MembersInjector<LoginPresenter> provider) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null injector is
        // accepted here.
        assert provider != null;
        this.provider = provider;
    }

    public LoginPresenter createPresenter() {
        return MembersInjectors.injectMembers(provider, new LoginPresenter());
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> provider) {
        return new LoginPresenterFactory(provider);
    }
}
