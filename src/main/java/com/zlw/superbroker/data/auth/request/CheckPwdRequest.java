/*
 * Carries username, password, client_id, timestamp and sign, all set in one constructor call, and
 * no method changes them afterwards. timestamp is a String here, unlike the long that
 * ScanLoginRequest uses.
 */
package com.zlw.superbroker.data.auth.request;

public class CheckPwdRequest {

    private String username;
    private String password;
    private String client_id;
    private String timestamp;
    private String sign;

    public CheckPwdRequest(String username, String password, String client_id, String timestamp, String sign) {
        this.username = username;
        this.password = password;
        this.client_id = client_id;
        this.timestamp = timestamp;
        this.sign = sign;
    }
}
