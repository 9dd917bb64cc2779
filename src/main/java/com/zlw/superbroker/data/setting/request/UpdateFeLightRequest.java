/*
 * Body for the forex flash-trading settings: the constructor fixes the six trading values, then
 * setters add uid, lc, imei and mac, which stay 0 or null until set. Every field also has its own
 * setter, so a constructed body can still be changed.
 */
package com.zlw.superbroker.data.setting.request;

/**
 * 外汇闪电交易设置 update body: default lots, and whether stop profit / stop loss (in points)
 * are on.
 */
public class UpdateFeLightRequest {

    private int uid;
    private String lc;
    private String imei;
    private String mac;
    private double hand;
    private int has_open;
    private int has_win;
    /**
     * stop_win is a double while stop_lose is an int, so a loss distance of 15 fits but 15.5
     * cannot be stored as is.
     */
    private double stop_win;
    private int has_lose;
    private int stop_lose;

    public UpdateFeLightRequest(double hand, int has_open, int has_win, double stop_win, int has_lose, int stop_lose) {
        this.hand = hand;
        this.has_open = has_open;
        this.has_win = has_win;
        this.stop_win = stop_win;
        this.has_lose = has_lose;
        this.stop_lose = stop_lose;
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

    public void setHas_win(int has_win) {
        this.has_win = has_win;
    }

    public void setStop_win(double stop_win) {
        this.stop_win = stop_win;
    }

    public void setHas_lose(int has_lose) {
        this.has_lose = has_lose;
    }

    public void setStop_lose(int stop_lose) {
        this.stop_lose = stop_lose;
    }
}
