/*
 * Holds the user id, lc value, new password and old password for a pay-password change; all four
 * are set in the constructor.
 */
package com.zlw.superbroker.data.pay.request;

public class UpdatePayPwdRequest {
    private int userId;
    private String lc;
    private String pwd;
    private String oldPwd;

    /**
     * The new password comes before the old one; both are Strings, so swapping the two arguments
     * compiles without complaint but puts each password in the other's field.
     */
    public UpdatePayPwdRequest(int userId, String lc, String pwd, String oldPwd) {
        this.userId = userId;
        this.lc = lc;
        this.pwd = pwd;
        this.oldPwd = oldPwd;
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

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }
}
