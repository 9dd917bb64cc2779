/*
 * Read-only record of one foreign addlimord message, filled reflectively because it has no
 * constructor or setters. Unlike in the domestic models, vol here is a double.
 */
package com.zlw.superbroker.data.trade.model.mq;

/**
 * Foreign trade MQ message, op "addlimord".
 */
public class ForeignAddPendingModel {

    /**
     * aid and ord are the pair that dellimord sends. updlimord sends them again with tp, the
     * prices, exp and time, but with no sym or vol.
     */
    private int aid;
    private String ord;
    private String sym;
    private int tp;
    private double vol;
    private double opr;
    private double pr;
    private double lim;
    private double stop;
    private double apr;
    private String exp;
    private String time;

    public int getAid() {
        return aid;
    }

    public String getOrd() {
        return ord;
    }

    public String getSym() {
        return sym;
    }

    public int getTp() {
        return tp;
    }

    public double getVol() {
        return vol;
    }

    public double getOpr() {
        return opr;
    }

    public double getPr() {
        return pr;
    }

    public double getLim() {
        return lim;
    }

    public double getStop() {
        return stop;
    }

    public double getApr() {
        return apr;
    }

    public String getExp() {
        return exp;
    }

    public String getTime() {
        return time;
    }
}
