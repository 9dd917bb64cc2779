/*
 * Wraps each CouponModel in a CouponItem tagged with the given coupon type and keeps the input
 * order. A null list gives an empty, non-null list.
 */
package com.zlw.superbroker.view.me.view.coupon;

import com.zlw.superbroker.data.auth.model.CouponModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券条目工厂类
 */
public class CouponItemFactory {

    public static List<CouponItem> createItems(int couponType , List<CouponModel> results) {
        List<CouponItem> dataList = new ArrayList<>();
        if (results != null) {
            for (CouponModel result : results) {
                dataList.add(new CouponItem(couponType, result));
            }
        }
        return dataList;
    }
}
