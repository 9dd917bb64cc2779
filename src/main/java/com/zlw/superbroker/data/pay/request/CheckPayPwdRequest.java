/*
 * Bundles a user id, an lc value and a password into one pay-password check request; the
 * constructor sets all three.
 */
package com.zlw.superbroker.data.pay.request;

public class CheckPayPwdRequest {
    private int userId;
    private String lc;
    private String pwd;

    /**
     * Arguments run userId, lc, pwd, and lc and pwd are stored as given, null included.
     */
    public CheckPayPwdRequest(int userId, String lc, String pwd) {
        this.userId = userId;
        this.lc = lc;
        this.pwd = pwd;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLc() {
        return lc;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
