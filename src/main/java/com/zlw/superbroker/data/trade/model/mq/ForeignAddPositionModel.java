/*
 * Read-only record of one foreign addposition message, filled reflectively because it has no
 * constructor or setters. Missing numbers read as 0 and missing strings as null.
 */
package com.zlw.superbroker.data.trade.model.mq;

/**
 * Foreign trade MQ message, op "addposition".
 */
public class ForeignAddPositionModel {

    private int aid;
    /**
     * ord is the only field that a foreign delposition carries, and together with aid it heads the
     * foreign updposition message.
     */
    private String ord;
    private String sym;
    /**
     * side is an int here, unlike the string side of the domestic models, and vol is a double.
     */
    private int side;
    private double vol;
    private double opr;
    private double pr;
    private double prot;
    private double lim;
    private double stop;
    private double scost;
    private double padg;
    private String dt;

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

    public double getPr() {
        return pr;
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
}
