/*
 * Four strings, username, client_id, timestamp and sign, fixed by the constructor; unlike
 * CheckPwdRequest it carries no password.
 */
package com.zlw.superbroker.data.auth.request;

public class GetMobileRequest {

    private String username;
    private String client_id;
    private String timestamp;
    private String sign;

    public GetMobileRequest(String username, String client_id, String timestamp, String sign) {
        this.username = username;
        this.client_id = client_id;
        this.timestamp = timestamp;
        this.sign = sign;
    }
}
