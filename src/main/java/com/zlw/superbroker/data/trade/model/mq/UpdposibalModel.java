/*
 * Read-only record of one updposibal message, filled reflectively because it has no constructor or
 * setters. Unlike updposition, it carries aid and avai.
 */
package com.zlw.superbroker.data.trade.model.mq;

/**
 * Domestic trade MQ message, op "updposibal".
 */
public class UpdposibalModel {

    /**
     * It keeps prot, sprot, deposit, uprot and usprot but has no balance, currency, udeposit or
     * ubalance. vol and avai are ints, and the other numbers are doubles.
     */
    private int aid;
    private String iid;
    private String side;
    private int vol;
    private int avai;
    private double pr;
    private double spr;
    private double prot;
    private double sprot;
    private double deposit;
    private double uprot;
    private double usprot;

    public int getAid() {
        return aid;
    }

    public String getIid() {
        return iid;
    }

    public String getSide() {
        return side;
    }

    public int getVol() {
        return vol;
    }

    public int getAvai() {
        return avai;
    }

    public double getPr() {
        return pr;
    }

    public double getSpr() {
        return spr;
    }

    public double getProt() {
        return prot;
    }

    public double getSprot() {
        return sprot;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getUprot() {
        return uprot;
    }

    public double getUsprot() {
        return usprot;
    }
}
