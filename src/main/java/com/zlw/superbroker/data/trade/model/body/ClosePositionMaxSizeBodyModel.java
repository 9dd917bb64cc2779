/*
 * Holds the values for a take-profit or stop-loss order against one position, together with that
 * position's maxsize and device identifiers read once when the object is built. The constructor
 * fills every field except ordtp and zone. Those two stay null and 0 until their setters are
 * called. imei and mac are taken from AppConfig.DeviceInfo by the field initializers, which run
 * before the constructor body.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.model.BasePostModel;

public class ClosePositionMaxSizeBodyModel extends BasePostModel {

    private int aid; // 账户号
    private String lc; // 语言 zh  en
    private int uid; // 用户号
    private String pid; // 产品id
    private String iid; // 仓位id
    private String side; // BUY（表买入）或者SELL（表卖出）
    private int maxsize; // 仓位的maxsize
    /**
     * The constructor does not set this, so it is null until setOrdtp is called; per its comment
     * it takes the text limit or stop.
     */
    private String ordtp; // limit（表限价止盈）或者stop（表止损）
    private int vol; // 止盈或者止损合约数
    private double pr; // 止盈或者止损的价格
    /**
     * Left at 0 unless setZone is called; nothing in this class derives it from the device time
     * zone.
     */
    private int zone; // 时区
    /**
     * Read when the object is built, not when it is sent, so a later change in
     * AppConfig.DeviceInfo does not reach this object; setImei and setMac can overwrite both
     * values.
     */
    private String imei = AppConfig.DeviceInfo.getImei();
    private String mac = AppConfig.DeviceInfo.getMac();

    public ClosePositionMaxSizeBodyModel(int aid, String lc, int uid, String pid, String iid, String side,
            int maxsize, int vol, double pr) {
        this.aid = aid;
        this.lc = lc;
        this.uid = uid;
        this.pid = pid;
        this.iid = iid;
        this.side = side;
        this.maxsize = maxsize;
        this.vol = vol;
        this.pr = pr;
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

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public int getMaxsize() {
        return maxsize;
    }

    public void setMaxsize(int maxsize) {
        this.maxsize = maxsize;
    }

    public String getOrdtp() {
        return ordtp;
    }

    public void setOrdtp(String ordtp) {
        this.ordtp = ordtp;
    }

    public int getVol() {
        return vol;
    }

    public void setVol(int vol) {
        this.vol = vol;
    }

    public double getPr() {
        return pr;
    }

    public void setPr(double pr) {
        this.pr = pr;
    }

    public int getZone() {
        return zone;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }
}
