/*
 * Body built in two steps: the constructor fixes hand and has_open, then setters add uid, lc, imei
 * and mac. Until those setters run, uid is 0 and the strings are null.
 */
package com.zlw.superbroker.data.setting.request;

/**
 * 期货闪电交易设置 update body: default lots and whether flash trading is open.
 */
public class UpdateFFLightRequest {

    private int uid;
    private String lc;
    private String imei;
    private String mac;
    /**
     * hand is a double, so fractional lots such as 0.5 are kept as given.
     */
    private double hand;
    private int has_open;

    public UpdateFFLightRequest(double hand, int has_open) {
        this.hand = hand;
        this.has_open = has_open;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setHand(double hand) {
        this.hand = hand;
    }

    public void setHas_open(int has_open) {
        this.has_open = has_open;
    }
}
