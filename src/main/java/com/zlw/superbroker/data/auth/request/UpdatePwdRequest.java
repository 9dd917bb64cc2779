package com.zlw.superbroker.data.auth.request;

/**
 * Resets the login password of username (the verified mobile) to password.
 */
public class UpdatePwdRequest {

    private String username;
    private String password;
    private String client_id;
    private String timestamp;
    private String sign;

    public UpdatePwdRequest(String username, String password, String client_id, String timestamp, String sign) {
        this.username = username;
        this.password = password;
        this.client_id = client_id;
        this.timestamp = timestamp;
        this.sign = sign;
    }
}
