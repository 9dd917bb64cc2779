/*
 * Callback the recharge presenter invokes after a coupon-use request emits a result.
 */
package com.zlw.superbroker.view.me.view.coupon;

import com.zlw.superbroker.base.view.MvpView;

public interface CouponRechargeView extends MvpView {

    void onRechargeSuccess();
}
