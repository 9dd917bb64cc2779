package com.zlw.superbroker.view.me.view.coupon;

/**
 * 代金券刷新事件: posted after a coupon was used, so the coupon lists reload.
 */
public class CouponRefreshEvent {
}
