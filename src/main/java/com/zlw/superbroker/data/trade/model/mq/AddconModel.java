/*
 * Read-only record of one addcon message, filled reflectively because it has no constructor or
 * setters. Unset numbers read as 0 and unset strings as null.
 */
package com.zlw.superbroker.data.trade.model.mq;

/**
 * Domestic trade MQ message, op "addcon".
 */
public class AddconModel {

    private int aid;
    /**
     * aid and cord are the only two fields that a delcon message carries.
     */
    private String cord;
    /**
     * type, con and valid are ints; status, ctime and ordtp are strings; cpr and pr are doubles.
     */
    private int type;
    private String status;
    private int con;
    private double cpr;
    private String iid;
    private String pid;
    private String side;
    private double pr;
    private int vol;
    private String ctime;
    private int valid;
    private String ordtp;

    public int getAid() {
        return aid;
    }

    public String getCord() {
        return cord;
    }

    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public int getCon() {
        return con;
    }

    public double getCpr() {
        return cpr;
    }

    public String getIid() {
        return iid;
    }

    public String getPid() {
        return pid;
    }

    public String getSide() {
        return side;
    }

    public double getPr() {
        return pr;
    }

    public int getVol() {
        return vol;
    }

    public String getCtime() {
        return ctime;
    }

    public int getValid() {
        return valid;
    }

    public String getOrdtp() {
        return ordtp;
    }
}
