/*
 * Holds a coupon list: a total count, userCount and expireCount, and the CouponModel entries in
 * data, with getters only and no setters.
 */
package com.zlw.superbroker.data.auth.model;

import java.util.List;

public class CouponResult {

    private int count;
    private int userCount;
    private int expireCount;
    private List<CouponModel> data;

    public int getCount() {
        return count;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getExpireCount() {
        return expireCount;
    }

    public List<CouponModel> getData() {
        return data;
    }
}
