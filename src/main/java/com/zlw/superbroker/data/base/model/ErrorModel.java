package com.zlw.superbroker.data.base.model;

/**
 * Error body the gateway returns with a failed HTTP response.
 */
public class ErrorModel {

    private int status;
    private String error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
