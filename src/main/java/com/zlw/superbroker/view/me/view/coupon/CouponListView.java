/*
 * Callback the coupon list presenter uses to deliver one page of coupons together with its counts.
 */
package com.zlw.superbroker.view.me.view.coupon;

import com.zlw.superbroker.base.view.MvpView;
import java.util.List;

public interface CouponListView extends MvpView {
    void setQueryCoupon(int couponType, int page,int total,int userCount,int expired, List<CouponItem> items);
}
