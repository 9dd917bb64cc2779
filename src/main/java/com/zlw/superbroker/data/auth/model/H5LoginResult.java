package com.zlw.superbroker.data.auth.model;

public class H5LoginResult {

    /**
     * 1 when the H5 session login succeeded.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
