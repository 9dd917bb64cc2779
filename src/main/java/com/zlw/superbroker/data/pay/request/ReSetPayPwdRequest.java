/*
 * Carries the user id, lc value and new password for a pay-password reset, all set together by the
 * constructor.
 */
package com.zlw.superbroker.data.pay.request;

public class ReSetPayPwdRequest {
    private int userId;
    private String lc;
    private String pwd;

    /**
     * Uses the same field order as CheckPayPwdRequest, so both can be built from the same three
     * values.
     */
    public ReSetPayPwdRequest(int userId, String lc, String pwd) {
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
