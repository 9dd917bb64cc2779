/*
 * Holds changes to one or more existing positions named in ord: a new price, the levels prov and
 * stopv, the expiry exp and the time zone. Unlike ForeignLimitPriceBodyModel, it also carries
 * price, exp and zone. imei and mac come from AppConfig.DeviceInfo at construction, and rmk stays
 * null until setRmk is called.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.model.BasePostModel;

/**
 * 修改仓位实请求体
 */
public class ForeignUpdateOrderBodyModel extends BasePostModel {

    private String imei = AppConfig.DeviceInfo.getImei();
    private String mac = AppConfig.DeviceInfo.getMac();
    private int uid; // 用户号
    private int aid; // 账户号
    private String lc; // 语言
    /**
     * Since ord can name several positions separated by a space, this object holds a single price,
     * prov, stopv and exp for the whole string.
     */
    private String ord; //  格式为“产品ID/仓单流水号，例如“203/518” 或“203/518 208/519”
    private double price;
    private double prov;
    private double stopv;
    private long exp;
    private int zone;
    private String rmk;

    /**
     * Takes every field except imei, mac and rmk; exp comes before zone here, matching the field
     * order, while ForeignOrderBodyModel takes them the other way round.
     */
    public ForeignUpdateOrderBodyModel(int uid, int aid, String lc, String ord,
                                       double price, double prov, double stopv, long exp,
                                       int zone) {
        this.uid = uid;
        this.aid = aid;
        this.lc = lc;
        this.ord = ord;
        this.price = price;
        this.prov = prov;
        this.stopv = stopv;
        this.exp = exp;
        this.zone = zone;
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

    public String getOrd() {
        return ord;
    }

    public void setOrd(String ord) {
        this.ord = ord;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getProv() {
        return prov;
    }

    public void setProv(double prov) {
        this.prov = prov;
    }

    public double getStopv() {
        return stopv;
    }

    public void setStopv(double stopv) {
        this.stopv = stopv;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public int getZone() {
        return zone;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }

    public String getRmk() {
        return rmk;
    }

    public void setRmk(String rmk) {
        this.rmk = rmk;
    }
}
