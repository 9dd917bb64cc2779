/*
 * Injects a CouponPresenter into a CouponFragment. The static create method wraps a presenter
 * provider in a new injector. injectMembers rejects a null fragment, then passes the fragment and
 * the provider to the shared BaseMvpFragmentInjector.injectPresenter helper.
 */
package com.zlw.superbroker.view.me.view.coupon;

import com.zlw.superbroker.base.view.BaseMvpFragmentInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CouponFragmentInjector implements MembersInjector<CouponFragment> {

    private final Provider<CouponPresenter> presenterProvider;

    public CouponFragmentInjector(Provider<CouponPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled, so otherwise a null provider is stored
        // unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CouponFragment> create(
            Provider<CouponPresenter> presenterProvider) {
        return new CouponFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CouponFragment baseFragment) {
        if (baseFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpFragmentInjector.injectPresenter(baseFragment, presenterProvider);
    }
}
