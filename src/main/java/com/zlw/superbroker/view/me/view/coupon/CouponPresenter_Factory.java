/*
 * Builds CouponPresenter instances for the injection framework. Each get call creates a fresh
 * presenter, runs the stored members injector on it and returns it.
 */
package com.zlw.superbroker.view.me.view.coupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
    private final MembersInjector<CouponPresenter> presenterProvider;

    public CouponPresenter_Factory(MembersInjector<CouponPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CouponPresenter get() {
        // No instance is cached, so every caller gets its own presenter.
        return MembersInjectors.injectMembers(presenterProvider, new CouponPresenter());
    }

    public static Factory<CouponPresenter> create(
            MembersInjector<CouponPresenter> presenterProvider) {
        return new CouponPresenter_Factory(presenterProvider);
    }
}
