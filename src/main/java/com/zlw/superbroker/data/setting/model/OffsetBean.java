/*
 * Plain data record for one entry of the OffsetBean lists. Such lists are held in
 * FEKlineSettingModel.accparam and returned by KlineSettingManager2.getOffsetBeans. The class has
 * getters and setters only, with no checks on any value.
 */
package com.zlw.superbroker.data.setting.model;

public class OffsetBean {

    private int offset;


    /**
     * This is the lookup key for KlineSettingManager2.findOffsetBean, which returns the first
     * entry whose aid equals the requested gid. Later entries with the same aid are never returned
     * by that method.
     */
    private int aid;
    private int pid;
    private String pnm;
    private double warnv;
    private double limitv;
    private double forcev;
    private double forcesafe;
    private double forcetp;
    private String bc;

    private int lever;
    private String list;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPnm() {
        return pnm;
    }

    public void setPnm(String pnm) {
        this.pnm = pnm;
    }

    public double getWarnv() {
        return warnv;
    }

    public void setWarnv(double warnv) {
        this.warnv = warnv;
    }

    public double getLimitv() {
        return limitv;
    }

    public void setLimitv(double limitv) {
        this.limitv = limitv;
    }

    public double getForcev() {
        return forcev;
    }

    public void setForcev(double forcev) {
        this.forcev = forcev;
    }

    public double getForcesafe() {
        return forcesafe;
    }

    public void setForcesafe(double forcesafe) {
        this.forcesafe = forcesafe;
    }

    public double getForcetp() {
        return forcetp;
    }

    public void setForcetp(double forcetp) {
        this.forcetp = forcetp;
    }

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public int getLever() {
        return lever;
    }

    public void setLever(int lever) {
        this.lever = lever;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
