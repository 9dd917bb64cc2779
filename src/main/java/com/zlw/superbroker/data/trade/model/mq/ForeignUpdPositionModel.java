/*
 * Read-only record of one foreign updposition message, filled reflectively. It carries aid and ord
 * plus the five doubles from prot to padg in foreign addposition, with no sym, side, vol or
 * prices.
 */
package com.zlw.superbroker.data.trade.model.mq;

/**
 * Foreign trade MQ message, op "updposition".
 */
public class ForeignUpdPositionModel {

    private int aid;
    private String ord;
    private double prot;
    private double lim;
    private double stop;
    private double scost;
    private double padg;

    public int getAid() {
        return aid;
    }

    public String getOrd() {
        return ord;
    }

    public double getProt() {
        return prot;
    }

    public double getLim() {
        return lim;
    }

    public double getStop() {
        return stop;
    }

    public double getScost() {
        return scost;
    }

    public double getPadg() {
        return padg;
    }
}
