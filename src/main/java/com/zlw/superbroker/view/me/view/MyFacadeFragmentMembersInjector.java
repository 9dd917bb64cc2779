/*
 * Supplies a MyFacadeFragment with its MePresenter. The static create wraps a presenter provider,
 * and injectMembers passes each non-null fragment and that provider to
 * BaseMvpFragmentInjector.injectPresenter.
 */
package com.zlw.superbroker.view.me.view;

import dagger.MembersInjector;
import com.zlw.superbroker.base.view.BaseMvpFragmentInjector;
import javax.inject.Provider;

public final class MyFacadeFragmentMembersInjector implements MembersInjector<MyFacadeFragment> {
    private final Provider<MePresenter> presenterProvider;

    public MyFacadeFragmentMembersInjector(Provider<MePresenter> presenterProvider) {
        // The assert is checked only when assertions are enabled; without them a null provider is
        // stored as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyFacadeFragment> create(Provider<MePresenter> presenterProvider) {
        return new MyFacadeFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyFacadeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseMvpFragmentInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
