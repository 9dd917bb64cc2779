/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.zlw.superbroker.view.me.view.coupon;

public class CouponHelper {
}
