/*
 * Builds ResetPwdPresenter instances. Each get() or createPresenter() call makes a new presenter
 * and runs the stored MembersInjector on it before returning it.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;

public final class ResetPwdPresenterFactory implements Factory {
    private final MembersInjector<ResetPwdPresenter> provider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public ResetPwdPresenterFactory(MembersInjector<ResetPwdPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public ResetPwdPresenter createPresenter() {
        return MembersInjectors.injectMembers(provider, new ResetPwdPresenter());
    }

    public static Factory<ResetPwdPresenter> create(
            MembersInjector<ResetPwdPresenter> provider) {
        return new ResetPwdPresenterFactory(provider);
    }
}
