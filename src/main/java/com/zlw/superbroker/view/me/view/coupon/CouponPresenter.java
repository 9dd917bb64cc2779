/*
 * Loads coupons page by page for a list view. setCouponType picks the category, and refresh or
 * loadNextPage moves the page counter before calling loadCoupons. Each response is turned into
 * CouponItems by CouponItemFactory and pushed to the view with its page and counts.
 */
package com.zlw.superbroker.view.me.view.coupon;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.CouponResult;

public class CouponPresenter extends MvpPresenter<CouponListView> {
    /**
     * Defaults to 0 until setCouponType is called. It is read when a request is built and read
     * again when that request's result is reported.
     */
    int couponType;
    int page = 1;
    private int pageSize = 5;

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void loadCoupons() {
        final int requestPage = page;
        AuthCloudDs.queryCoupon(requestPage, pageSize, couponType).subscribe(new LoadingSubscriber<CouponResult>() {
            @Override
            public void onNext(CouponResult coupon) {
                showCouponResult(coupon);
            }

            public void showCouponResult(CouponResult result) {
                // requestPage is the page this request asked for, so each result is reported
                // with its own page.
                view.setQueryCoupon(couponType, requestPage, result.getCount(),
                        result.getUserCount(), result.getExpireCount(),
                        CouponItemFactory.createItems(couponType,result.getData()));
            }
        });
    }

    public void refresh(){
        page = 1;
        loadCoupons();
    }

    /**
     * Increments before loading, so after refresh two calls request pages 2 and 3, each of
     * pageSize 5 coupons.
     */
    public void loadNextPage() {
        page++;
        loadCoupons();
    }
}
