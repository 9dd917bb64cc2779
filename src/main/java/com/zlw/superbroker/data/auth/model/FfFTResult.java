package com.zlw.superbroker.data.auth.model;

/**
 * Light (quick) order setting of the ff account.
 */
public class FfFTResult {

    private String bc;
    private int hand;
    private int has_open;

    public String getBc() {
        return bc;
    }

    public int getHand() {
        return hand;
    }

    public int getHas_open() {
        return has_open;
    }
}
