/*
 * Holds the values of a conditional order: a condition given by con with its price cpr, and the
 * order details ordtp, pr, side, vol and valid. Every field except imei and mac comes from the
 * constructor. Its argument order starts with uid, aid, lc and then iid before pid, so callers
 * passing several ints and Strings positionally must follow this signature exactly. imei and mac
 * are read from AppConfig.DeviceInfo when the object is built.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.model.BasePostModel;

public class ConditionOrderBodyModel extends BasePostModel {

    private int uid; // 用户号
    private int aid; // 账户号
    private String lc; // 语言
    private String iid; // 产品ID
    private String pid; // 产品号
    /**
     * con and ordtp are plain ints; no code here checks them, so any value passes through as
     * given.
     */
    private int con; // 条件
    private double cpr; // 条件价格
    private int ordtp; // 下单类型
    private double pr; // 价格
    private String side; // 买卖BUY(买)SELL(卖)
    private int vol; // 数量
    /**
     * Stored as the int the caller passes; its unit is not fixed by this class.
     */
    private int valid; // 有效期
    /**
     * Captured once at construction from AppConfig.DeviceInfo; unlike the other fields, these two
     * have no setters here.
     */
    private String imei = AppConfig.DeviceInfo.getImei();
    private String mac = AppConfig.DeviceInfo.getMac();

    public ConditionOrderBodyModel(int uid, int aid, String lc, String iid, String pid, int con,
            double cpr, int ordtp, double pr, String side, int vol, int valid) {
        this.uid = uid;
        this.aid = aid;
        this.lc = lc;
        this.iid = iid;
        this.pid = pid;
        this.con = con;
        this.cpr = cpr;
        this.ordtp = ordtp;
        this.pr = pr;
        this.side = side;
        this.vol = vol;
        this.valid = valid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getLc() {
        return lc;
    }

    public void setLc(String lc) {
        this.lc = lc;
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

    public int getCon() {
        return con;
    }

    public void setCon(int con) {
        this.con = con;
    }

    public double getCpr() {
        return cpr;
    }

    public void setCpr(double cpr) {
        this.cpr = cpr;
    }

    public int getOrdtp() {
        return ordtp;
    }

    public void setOrdtp(int ordtp) {
        this.ordtp = ordtp;
    }

    public double getPr() {
        return pr;
    }

    public void setPr(double pr) {
        this.pr = pr;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public int getVol() {
        return vol;
    }

    public void setVol(int vol) {
        this.vol = vol;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }
}
