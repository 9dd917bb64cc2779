/*
 * Sign-in body of ten values fixed by one constructor: partner and openid, sign, client_id, an int
 * version, the device strings model, imei and mac, and nickname and avatar. Unlike LoginRequestV3,
 * it has no username, password or timestamp.
 */
package com.zlw.superbroker.data.auth.request;

/**
 * partner is "qq", "sina" or "weixin".
 */
public class ThridLoginRequest {

    private String partner;
    private String openid;
    private String sign;
    private String client_id;
    private int version;
    private String model;
    private String imei;
    private String mac;
    private String nickname;
    private String avatar;

    public ThridLoginRequest(String partner, String openid, String sign, String client_id, int version, String model, String imei, String mac, String nickname, String avatar) {
        this.partner = partner;
        this.openid = openid;
        this.sign = sign;
        this.client_id = client_id;
        this.version = version;
        this.model = model;
        this.imei = imei;
        this.mac = mac;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
