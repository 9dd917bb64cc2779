/*
 * Holds the single msg text of a mobile number response.
 */
package com.zlw.superbroker.data.auth.model;

public class GetMobileResult {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
