/*
 * Same uid, lc and pwd fields in the same constructor order as CheckTradePwdRequest; unlike
 * UpdateTradePwdReuqest, it takes no oldPwd.
 */
package com.zlw.superbroker.data.auth.request;

public class ResetTradePwdRequest {

    private long uid;
    private String lc;
    private String pwd;

    public ResetTradePwdRequest(long uid, String lc, String pwd) {
        this.uid = uid;
        this.lc = lc;
        this.pwd = pwd;
    }
}
