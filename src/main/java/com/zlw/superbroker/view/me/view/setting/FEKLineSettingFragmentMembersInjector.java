/*
 * Gives a FEKLineSettingFragment its presenter. It holds a Provider of FEKLineSettingPresenter,
 * and injectMembers passes the fragment and that provider to
 * BaseMvpFragmentInjector.injectPresenter. Instances are built through the constructor or the
 * static create factory.
 */
package com.zlw.superbroker.view.me.view.setting;

import com.zlw.superbroker.base.view.BaseMvpFragmentInjector;
import com.zlw.superbroker.view.me.view.setting.b.FEKLineSettingPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FEKLineSettingFragmentMembersInjector implements MembersInjector<FEKLineSettingFragment> {
    private final Provider<FEKLineSettingPresenter> presenterProvider;

    public FEKLineSettingFragmentMembersInjector(
            Provider<FEKLineSettingPresenter> presenterProvider) {
        // This check runs only when assertions are enabled; otherwise a null provider is stored as
        // is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FEKLineSettingFragment> create(
            Provider<FEKLineSettingPresenter> presenterProvider) {
        return new FEKLineSettingFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FEKLineSettingFragment instance) {
        // A null fragment is rejected before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragmentInjector.injectPresenter(instance, presenterProvider);
    }
}
