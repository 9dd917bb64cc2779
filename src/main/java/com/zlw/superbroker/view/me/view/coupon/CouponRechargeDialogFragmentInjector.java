/*
 * Injects a CouponRechargePresenter into a CouponRechargeDialogFragment. The static create method
 * wraps the presenter provider in a new injector. injectMembers throws NullPointerException for a
 * null dialog fragment, then delegates to the shared
 * LoadDataMvpDialogFragmentInjector.injectFragment helper with that provider.
 */
package com.zlw.superbroker.view.me.view.coupon;

import com.zlw.superbroker.base.view.dialog.LoadDataMvpDialogFragmentInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CouponRechargeDialogFragmentInjector implements MembersInjector<CouponRechargeDialogFragment> {

    private final Provider<CouponRechargePresenter> presenterProvider;

    public CouponRechargeDialogFragmentInjector(Provider<CouponRechargePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CouponRechargeDialogFragment> create(
            Provider<CouponRechargePresenter> presenterProvider) {
        return new CouponRechargeDialogFragmentInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CouponRechargeDialogFragment baseFragment) {
        // Failing here means the shared helper never receives a null fragment.
        if (baseFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        LoadDataMvpDialogFragmentInjector.injectFragment(baseFragment, presenterProvider);
    }
}
