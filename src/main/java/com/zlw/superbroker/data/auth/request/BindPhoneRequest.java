/*
 * Two values, uid and phone, set once by the constructor and never exposed.
 */
package com.zlw.superbroker.data.auth.request;

public class BindPhoneRequest {

    private long uid;
    private String phone;

    public BindPhoneRequest(long uid, String phone) {
        this.uid = uid;
        this.phone = phone;
    }
}
