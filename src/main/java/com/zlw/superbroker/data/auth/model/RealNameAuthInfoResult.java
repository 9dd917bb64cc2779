/*
 * Exposes two flags and two strings through plain getters, with no setters or constructor, so any
 * field never filled reads as false or null.
 */
package com.zlw.superbroker.data.auth.model;

public class RealNameAuthInfoResult {

    private boolean done;
    private boolean black;
    private String realname;
    private String idcard;

    public boolean isDone() {
        return done;
    }

    public boolean isBlack() {
        return black;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }
}
