/*
 * Builds SetPayPwdPresenter instances. Each get() or createPresenter() call makes a new presenter,
 * runs the stored MembersInjector on it and returns it.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;

public final class SetPayPwdPresenterFactory implements Factory {
    private final MembersInjector<SetPayPwdPresenter> provider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public SetPayPwdPresenterFactory(MembersInjector<SetPayPwdPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public SetPayPwdPresenter createPresenter() {
        return MembersInjectors.injectMembers(provider, new SetPayPwdPresenter());
    }

    public static Factory<SetPayPwdPresenter> create(
            MembersInjector<SetPayPwdPresenter> provider) {
        return new SetPayPwdPresenterFactory(provider);
    }
}
