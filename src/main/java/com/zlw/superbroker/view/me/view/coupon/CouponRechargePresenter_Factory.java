/*
 * Builds CouponRechargePresenter instances for the injection framework. get constructs a new
 * presenter on every call, applies the stored members injector to it and returns the injected
 * instance. The static create method is a shortcut for the constructor.
 */
package com.zlw.superbroker.view.me.view.coupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CouponRechargePresenter_Factory implements Factory<CouponRechargePresenter> {
    private final MembersInjector<CouponRechargePresenter> presenterProvider;

    public CouponRechargePresenter_Factory(
            MembersInjector<CouponRechargePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CouponRechargePresenter get() {
        return MembersInjectors.injectMembers(presenterProvider, new CouponRechargePresenter());
    }

    public static Factory<CouponRechargePresenter> create(
            MembersInjector<CouponRechargePresenter> presenterProvider) {
        return new CouponRechargePresenter_Factory(presenterProvider);
    }
}
