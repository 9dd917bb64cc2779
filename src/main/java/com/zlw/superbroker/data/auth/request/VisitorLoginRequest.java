/*
 * Device data only, mac, model and imei, plus an int version; there is no user name or password,
 * and all values are fixed by the constructor.
 */
package com.zlw.superbroker.data.auth.request;

public class VisitorLoginRequest {

    private String mac;
    private String model;
    private String imei;
    private int version;

    public VisitorLoginRequest(String mac, String model, String imei, int version) {
        this.mac = mac;
        this.model = model;
        this.imei = imei;
        this.version = version;
    }
}
