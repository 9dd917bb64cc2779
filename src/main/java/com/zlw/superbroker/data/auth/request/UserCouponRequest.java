package com.zlw.superbroker.data.auth.request;

/**
 * Recharges coupon couponid (number seqno) into the fe account aid (the recharge dialog passes
 * the aid of the kind of account the user picked).
 */
public class UserCouponRequest {

    private int aid;
    private int uid;
    private String lc;
    private int seqno;
    private long couponid;

    public UserCouponRequest(int aid, int uid, String lc, int seqno, long couponid) {
        this.aid = aid;
        this.uid = uid;
        this.lc = lc;
        this.seqno = seqno;
        this.couponid = couponid;
    }
}
