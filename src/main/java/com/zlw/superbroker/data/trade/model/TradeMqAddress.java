package com.zlw.superbroker.data.trade.model;

/**
 * Carries tradeMqAddr text and an int heart, read through getters, plus an int aid assigned
 * through setAid.
 */
public class TradeMqAddress {

    private int aid;
    private String tradeMqAddr;
    private int heart;

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getTradeMqAddr() {
        return tradeMqAddr;
    }

    public int getHeart() {
        return heart;
    }
}
