/*
 * Read-only pair of a long userid and a string lc; userid reads 0 when never filled.
 */
package com.zlw.superbroker.data.auth.model;

public class RegisterResult {

    private long userid;
    private String lc;

    public long getUserid() {
        return userid;
    }

    public String getLc() {
        return lc;
    }
}
