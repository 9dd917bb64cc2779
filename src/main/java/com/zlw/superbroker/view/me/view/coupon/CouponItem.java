/*
 * Pairs a CouponModel with an integer row type, so a multi-type list adapter can choose each row's
 * layout from getItemType and read the coupon through getCoupon.
 */
package com.zlw.superbroker.view.me.view.coupon;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zlw.superbroker.data.auth.model.CouponModel;
import com.zlw.superbroker.data.auth.model.ServiceResult;

public class CouponItem extends ServiceResult implements MultiItemEntity {
    private int itemType;
    private CouponModel coupon;

    /**
     * Neither argument is checked, so a null coupon is stored as is.
     */
    public CouponItem(int itemType, CouponModel coupon) {
        this.itemType = itemType;
        this.coupon = coupon;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public CouponModel getCoupon() {
        return coupon;
    }
}
