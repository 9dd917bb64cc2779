/*
 * Read-only record of one domestic addtrade message with no constructor or setters. A parser fills
 * it reflectively, and absent fields keep 0 or null.
 */
package com.zlw.superbroker.data.trade.model.mq;

import java.util.List;
import java.util.Map;

/**
 * Domestic trade MQ message, op "addtrade".
 */
public class AddTradeModel {

    private int aid;
    private String tid;
    private String ord;
    private String pid;
    private String iid;
    private String side;
    private int vol;
    /**
     * vol and cvol are separate whole-number counts, held next to the double prices pr and ordpr
     * and the double comm.
     */
    private int cvol;
    private double pr;
    private double prot;
    private String dt;
    private String currency;
    private String ordtp;
    private double ordpr;
    private double comm;
    private String eid;
    /**
     * openids is an untyped list of string-keyed maps, so callers must cast each value themselves.
     * It stays null when the field is absent, so check it before iterating.
     */
    private List<Map<String, Object>> openids;

    public int getAid() {
        return aid;
    }

    public String getTid() {
        return tid;
    }

    public String getOrd() {
        return ord;
    }

    public String getPid() {
        return pid;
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

    public int getCvol() {
        return cvol;
    }

    public double getPr() {
        return pr;
    }

    public double getProt() {
        return prot;
    }

    public String getDt() {
        return dt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getOrdtp() {
        return ordtp;
    }

    public double getOrdpr() {
        return ordpr;
    }

    public double getComm() {
        return comm;
    }

    public String getEid() {
        return eid;
    }

    public List<Map<String, Object>> getOpenids() {
        return openids;
    }
}
