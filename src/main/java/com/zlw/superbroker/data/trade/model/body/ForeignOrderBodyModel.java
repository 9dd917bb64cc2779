/*
 * Holds a new order: instrument iid, side, order type ordtp, volume vol_d, price pr, the levels
 * prov and stopv, a time zone and the expiry exp. The constructor supplies all of these. imei and
 * mac are read from AppConfig.DeviceInfo by field initializers. zone can be set only through the
 * constructor.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.model.BasePostModel;

/**
 * 下单实请求体
 */
public class ForeignOrderBodyModel extends BasePostModel {

    private String imei = AppConfig.DeviceInfo.getImei();
    private String mac = AppConfig.DeviceInfo.getMac();
    /**
     * A long here, while the other bodies in this package use int for uid; an int id widens into
     * it implicitly, but a long id needs a cast before it can go into those other classes.
     */
    private long uid; // 用户号
    private int aid; // 账户号
    private String lc; // 语言
    private String iid; // 产品ID
    /**
     * 买卖 BUY 表买入	SELL 表卖出
     */
    private String side;
    private String ordtp; // 下单方式
    private double vol_d; // 标准手，股
    private double pr; // 价格

    private double prov;
    private double stopv;
    /**
     * Per its comment, exp covers both good-till-cancelled and a set expiry; this class does not
     * decide which long value selects which.
     */
    private long exp;// gtc/expr
    private int zone;

    /**
     * Argument order matters because several doubles sit side by side (vol_d, pr, prov, stopv),
     * and zone comes before exp, the reverse of their field order.
     */
    public ForeignOrderBodyModel(long uid, int aid, String lc, String iid,
                                 String side, String ordtp, double vol_d, double pr,
                                 double prov, double stopv,
                                 int zone,
                                 long exp) {
        this.uid = uid;
        this.aid = aid;
        this.lc = lc;
        this.iid = iid;
        this.side = side;
        this.ordtp = ordtp;
        this.vol_d = vol_d;
        this.pr = pr;
        this.prov = prov;
        this.stopv = stopv;
        this.zone = zone;
        this.exp = exp;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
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

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getOrdtp() {
        return ordtp;
    }

    public void setOrdtp(String ordtp) {
        this.ordtp = ordtp;
    }

    public double getVol_d() {
        return vol_d;
    }

    public void setVol_d(double vol_d) {
        this.vol_d = vol_d;
    }

    public double getPr() {
        return pr;
    }

    public void setPr(double pr) {
        this.pr = pr;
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
}
