package com.zlw.superbroker.data.auth.request;

/**
 * Recharges coupon couponid (number seqno) into the account of product line pid.
 */
public class UserCouponRequest {

    private int pid;
    private int uid;
    private String lc;
    private int seqno;
    private long couponid;

    public UserCouponRequest(int pid, int uid, String lc, int seqno, long couponid) {
        this.pid = pid;
        this.uid = uid;
        this.lc = lc;
        this.seqno = seqno;
        this.couponid = couponid;
    }
}
