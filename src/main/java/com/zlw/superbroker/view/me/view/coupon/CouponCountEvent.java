package com.zlw.superbroker.view.me.view.coupon;

/**
 * 代金券数量事件: the server totals of unused, used and expired coupons, posted by CouponFragment
 * after a load so CouponActivity can show them on its tabs.
 */
public class CouponCountEvent {

    public int unusedCount;
    public int usedCount;
    public int expiredCount;

    public CouponCountEvent(int unusedCount, int usedCount, int expiredCount) {
        this.unusedCount = unusedCount;
        this.usedCount = usedCount;
        this.expiredCount = expiredCount;
    }
}
