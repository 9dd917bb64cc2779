/*
 * Holds uid, lc and pwd; the argument order is uid, lc, pwd, unlike AddTradePwdRequest's uid, pwd,
 * lc.
 */
package com.zlw.superbroker.data.auth.request;

public class CheckTradePwdRequest {

    private long uid;
    private String lc;
    private String pwd;

    public CheckTradePwdRequest(long uid, String lc, String pwd) {
        this.uid = uid;
        this.lc = lc;
        this.pwd = pwd;
    }
}
