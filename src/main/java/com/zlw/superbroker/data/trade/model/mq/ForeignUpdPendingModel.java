/*
 * Read-only record of one foreign updlimord message, filled reflectively because it has no
 * constructor or setters.
 */
package com.zlw.superbroker.data.trade.model.mq;

/**
 * Foreign trade MQ message, op "updlimord".
 */
public class ForeignUpdPendingModel {

    /**
     * It has the addlimord fields minus sym and vol. tp is an int, the prices are doubles that
     * read 0 when absent, and exp and time stay strings.
     */
    private int aid;
    private String ord;
    private int tp;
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

    public int getTp() {
        return tp;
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
