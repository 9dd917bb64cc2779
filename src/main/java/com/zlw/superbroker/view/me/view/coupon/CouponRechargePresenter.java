/*
 * Submits a coupon-use request built from pid, seqno and couponid. It calls the view's
 * onRechargeSuccess for each value the request emits.
 */
package com.zlw.superbroker.view.me.view.coupon;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;

public class CouponRechargePresenter extends MvpPresenter<CouponRechargeView> {
    public void recharge(int pid,int seqno,long couponid){
        AuthCloudDs.useCoupon(pid, seqno,couponid).subscribe(new LoadingSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                view.onRechargeSuccess();
            }
        });
    }
}
