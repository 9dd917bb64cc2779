/*
 * Builds UpdatePayPwdPresenter instances. Every get() or createPresenter() call makes a new
 * presenter and runs the stored MembersInjector on it before returning it.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;

public final class UpdatePayPwdPresenterFactory implements Factory {
    private final MembersInjector<UpdatePayPwdPresenter> provider;

    @Override
    public Object get() {
        return createPresenter();
    }

    public UpdatePayPwdPresenterFactory(MembersInjector<UpdatePayPwdPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public UpdatePayPwdPresenter createPresenter() {
        return MembersInjectors.injectMembers(provider, new UpdatePayPwdPresenter());
    }

    public static Factory<UpdatePayPwdPresenter> create(
            MembersInjector<UpdatePayPwdPresenter> provider) {
        return new UpdatePayPwdPresenterFactory(provider);
    }
}
