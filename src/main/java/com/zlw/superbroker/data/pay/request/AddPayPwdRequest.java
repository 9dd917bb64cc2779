package com.zlw.superbroker.data.pay.request;

/**
 * Sets a pay password for the first time.
 */
public class AddPayPwdRequest {
    private int userId;
    private String lc;
    private String pwd;

    public AddPayPwdRequest(int userId, String lc, String pwd) {
        this.userId = userId;
        this.lc = lc;
        this.pwd = pwd;
    }
}
