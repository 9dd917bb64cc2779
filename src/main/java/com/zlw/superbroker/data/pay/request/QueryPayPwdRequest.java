/*
 * Holds the user id and lc value sent when querying a pay password; both are set by the
 * constructor and can be replaced through setters.
 */
package com.zlw.superbroker.data.pay.request;

public class QueryPayPwdRequest {
    private int userId;
    private String lc;

    public QueryPayPwdRequest(int userId, String lc) {
        this.userId = userId;
        this.lc = lc;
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
}
