package com.zlw.superbroker.data.auth.model;

public class CheckPhoneResult {

    /**
     * 3 means the number is not registered yet and can be used.
     */
    private int rc;

    public int getRc() {
        return rc;
    }
}
