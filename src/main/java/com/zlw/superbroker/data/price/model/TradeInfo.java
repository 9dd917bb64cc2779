/*
 * Carries one trade record, built either empty and filled by setters or in one call through one of
 * two constructors that differ only in how the time arrives. The string-time constructor parses
 * the text and hands everything to the long-time one, so both paths store the same fields. Every
 * field has a getter and a setter, so any value can be replaced after construction.
 */
package com.zlw.superbroker.data.price.model;

import java.util.List;
import java.util.Map;

/**
 * 成交信息 shown on the K line chart. dt is the trade time in millis; openIds lists the trades a
 * closing trade closed (each entry with "tradeid" and "cvol").
 */
public class TradeInfo {

    private String iid;
    private String pid;
    private int cvol;
    private String side;
    private double vol;
    private double pr;
    private long dt;
    private double comm;
    private String currency;
    private String tid;
    private double prot;
    private List<Map<String, Object>> openIds;

    /**
     * Leaves every field at its default: numbers 0, strings and openIds null.
     */
    public TradeInfo() {
    }

    public TradeInfo(String iid, String pid, int cvol, String side, double vol, double pr, long dt, double comm,
                     String currency, String tid, double prot, List<Map<String, Object>> openIds) {
        this.iid = iid;
        this.pid = pid;
        this.cvol = cvol;
        this.side = side;
        this.vol = vol;
        this.pr = pr;
        this.dt = dt;
        this.comm = comm;
        this.currency = currency;
        this.tid = tid;
        this.prot = prot;
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // getOpenIds.
        this.openIds = openIds;
    }

    /**
     * Takes the time as the millis text the transition models hold.
     */
    public TradeInfo(String iid, String pid, int cvol, String side, double vol, double pr, String dt, double comm,
                     String currency, String tid, double prot, List<Map<String, Object>> openIds) {
        // Long.parseLong accepts only whole decimal text: "60000" becomes 60000, while null or
        // "60000.5" throws NumberFormatException before any field is set.
        this(iid, pid, cvol, side, vol, pr, Long.parseLong(dt), comm, currency, tid, prot, openIds);
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getCvol() {
        return cvol;
    }

    public void setCvol(int cvol) {
        this.cvol = cvol;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public double getVol() {
        return vol;
    }

    public void setVol(double vol) {
        this.vol = vol;
    }

    public double getPr() {
        return pr;
    }

    public void setPr(double pr) {
        this.pr = pr;
    }

    public long getDt() {
        return dt;
    }

    public void setDt(long dt) {
        this.dt = dt;
    }

    public double getComm() {
        return comm;
    }

    public void setComm(double comm) {
        this.comm = comm;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public double getProt() {
        return prot;
    }

    public void setProt(double prot) {
        this.prot = prot;
    }

    /**
     * Each map is read by key, e.g. get("cvol"), and values come back as Object, so callers must
     * cast them.
     */
    public List<Map<String, Object>> getOpenIds() {
        return openIds;
    }

    public void setOpenIds(List<Map<String, Object>> openIds) {
        this.openIds = openIds;
    }
}
