/*
 * Holds one coupon as read from a response: its long id, sequence number, int value, kpi and two
 * int time fields, with getters only.
 */
package com.zlw.superbroker.data.auth.model;

public class CouponModel {

    private long couponid;
    private int seqno;
    private int value;
    private double kpi;
    private int exptime;
    private int utime;

    public long getCouponid() {
        return couponid;
    }

    public int getSeqno() {
        return seqno;
    }

    public int getValue() {
        return value;
    }

    public double getKpi() {
        return kpi;
    }

    public int getExptime() {
        return exptime;
    }

    public int getUtime() {
        return utime;
    }
}
