/*
 * Read-only record of one addord message, filled reflectively because it has no constructor or
 * setters. It has the adddepute fields except orderSource and avgpr.
 */
package com.zlw.superbroker.data.trade.model.mq;

/**
 * Domestic trade MQ message, op "addord".
 */
public class AddOrdModel {

    /**
     * aid is an int, so an absent aid reads as 0. ord is the only field that the delord message
     * carries.
     */
    private int aid;
    private String ord;
    private String pid;
    private String pname;
    private String iid;
    private String side;
    private String ordtp;
    private String ordstat;
    /**
     * Quantities are whole-number ints, while pr is a double.
     */
    private int vol;
    private double pr;
    private int avai;
    private int tradevol;
    private String dt;

    public int getAid() {
        return aid;
    }

    public String getOrd() {
        return ord;
    }

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getIid() {
        return iid;
    }

    public String getSide() {
        return side;
    }

    public String getOrdtp() {
        return ordtp;
    }

    public String getOrdstat() {
        return ordstat;
    }

    public int getVol() {
        return vol;
    }

    public double getPr() {
        return pr;
    }

    public int getAvai() {
        return avai;
    }

    public int getTradevol() {
        return tradevol;
    }

    public String getDt() {
        return dt;
    }
}
