/*
 * Read-only record of one domestic updposition message, filled reflectively because it has no
 * constructor or setters. It repeats addposition from iid onward but lacks pid, pname and avai.
 */
package com.zlw.superbroker.data.trade.model.mq;

/**
 * Domestic trade MQ message, op "updposition".
 */
public class UpdPositionModel {

    /**
     * iid comes first and is the same field that delposition sends. No aid is present.
     */
    private String iid;
    private String side;
    private int vol;
    private double pr;
    private double spr;
    private double prot;
    private double sprot;
    private double deposit;
    private double balance;
    private String currency;
    /**
     * The u-prefixed doubles pair with prot, sprot, deposit and balance. All of them read 0 when
     * the message omits them.
     */
    private double uprot;
    private double usprot;
    private double udeposit;
    private double ubalance;

    public String getIid() {
        return iid;
    }

    public String getSide() {
        return side;
    }

    public int getVol() {
        return vol;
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

    public double getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public double getUprot() {
        return uprot;
    }

    public double getUsprot() {
        return usprot;
    }

    public double getUdeposit() {
        return udeposit;
    }

    public double getUbalance() {
        return ubalance;
    }
}
