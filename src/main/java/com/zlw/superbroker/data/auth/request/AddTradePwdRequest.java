/*
 * Holds uid, pwd and lc, set once by the constructor; the class has no getters or setters.
 */
package com.zlw.superbroker.data.auth.request;

public class AddTradePwdRequest {

    private long uid;
    private String pwd;
    private String lc;

    public AddTradePwdRequest(long uid, String pwd, String lc) {
        this.uid = uid;
        this.pwd = pwd;
        this.lc = lc;
    }
}
