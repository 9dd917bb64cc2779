/*
 * Sign-up body of five strings and an int version, all from one constructor. It has the fields of
 * CheckPwdRequest with version added, and also keeps timestamp as a String.
 */
package com.zlw.superbroker.data.auth.request;

public class RegisterRequest {

    private String username;
    private String password;
    private String client_id;
    private String timestamp;
    private String sign;
    private int version;

    public RegisterRequest(String username, String password, String client_id, String timestamp, String sign, int version) {
        this.username = username;
        this.password = password;
        this.client_id = client_id;
        this.timestamp = timestamp;
        this.sign = sign;
        this.version = version;
    }
}
