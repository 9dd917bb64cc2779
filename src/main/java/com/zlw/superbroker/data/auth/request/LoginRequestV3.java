/*
 * Sign-in body of nine values set together in one constructor: username and password, client_id,
 * timestamp and sign, the three device strings model, imei and mac, and an int version. The class
 * has no getters or setters, so no method changes the values once the constructor has run.
 */
package com.zlw.superbroker.data.auth.request;

/**
 * model is the device model, imei the device id from AuthManager.getDeviceId.
 */
public class LoginRequestV3 {

    private String username;
    private String password;
    private String client_id;
    private String timestamp;
    private String sign;
    private String model;
    private String imei;
    private String mac;
    private int version;

    public LoginRequestV3(String username, String password, String client_id, String timestamp, String sign, String model, String imei, String mac, int version) {
        this.username = username;
        this.password = password;
        this.client_id = client_id;
        this.timestamp = timestamp;
        this.sign = sign;
        this.model = model;
        this.imei = imei;
        this.mac = mac;
        this.version = version;
    }
}
