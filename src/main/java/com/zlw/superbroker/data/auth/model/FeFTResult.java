/*
 * Holds the fe account's quick order setting: the bc code, the hand amount, and the has_open,
 * has_win, stop_win, has_lose and stop_lose ints, with getters only.
 */
package com.zlw.superbroker.data.auth.model;

/**
 * Light (quick) order setting of the fe account.
 */
public class FeFTResult {

    private String bc;
    /**
     * hand is a double here, unlike the int hand of FfFTResult, so a fractional amount is kept.
     */
    private double hand;
    private int has_open;
    private int has_win;
    private int stop_win;
    private int has_lose;
    private int stop_lose;

    public String getBc() {
        return bc;
    }

    public double getHand() {
        return hand;
    }

    public int getHas_open() {
        return has_open;
    }

    public int getHas_win() {
        return has_win;
    }

    public int getStop_win() {
        return stop_win;
    }

    public int getHas_lose() {
        return has_lose;
    }

    public int getStop_lose() {
        return stop_lose;
    }
}
