/*
 * Read-only record of one foreign addtrade message, filled reflectively because it has no
 * constructor or setters. It repeats the foreign addposition fields, with cpr in place of pr and
 * an extra cdt string.
 */
package com.zlw.superbroker.data.trade.model.mq;

/**
 * Foreign trade MQ message, op "addtrade".
 */
public class ForeignAddTradeModel {

    private int aid;
    private String ord;
    private String sym;
    /**
     * side is an int and vol is a double. An absent number reads as 0, which cannot be told apart
     * from a real zero.
     */
    private int side;
    private double vol;
    private double opr;
    private double cpr;
    private double prot;
    private double lim;
    private double stop;
    private double scost;
    private double padg;
    private String dt;
    private String cdt;

    public int getAid() {
        return aid;
    }

    public String getOrd() {
        return ord;
    }

    public String getSym() {
        return sym;
    }

    public int getSide() {
        return side;
    }

    public double getVol() {
        return vol;
    }

    public double getOpr() {
        return opr;
    }

    public double getCpr() {
        return cpr;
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

    public String getDt() {
        return dt;
    }

    public String getCdt() {
        return cdt;
    }
}
