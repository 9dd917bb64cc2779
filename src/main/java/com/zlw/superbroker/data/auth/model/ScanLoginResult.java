package com.zlw.superbroker.data.auth.model;

public class ScanLoginResult {

    /**
     * "100" when the web login was confirmed.
     */
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
