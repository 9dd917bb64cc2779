/*
 * Carries a request to close the order named by ord at a given price and volume. It also holds the
 * user, account, language, time zone and trade timestamp. imei and mac are filled from
 * AppConfig.DeviceInfo by field initializers before the constructor runs. rmk is the one field the
 * constructor leaves unset, so it stays null until setRmk is called.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.model.BasePostModel;

/**
 * 平仓的实请求体
 */
public class ForeignCloseBodyModel extends BasePostModel {

    private String imei = AppConfig.DeviceInfo.getImei();
    private String mac = AppConfig.DeviceInfo.getMac();
    private int uid; // 用户号
    private int aid; // 账户号
    private String lc; // 语言
    private String ord; // 要平仓的订单号，格式为“产品ID/仓单流水号，例如“203/518”
    private double price; // 平仓价格
    /**
     * A double, so fractional lots such as 0.5 can be expressed, unlike the int volumes of the
     * condition-order bodies.
     */
    private double vol_d; // 平仓数量	产品单位：标准手/股
    /**
     * Supplied by the caller rather than computed from the default TimeZone the way OrderBodyModel
     * computes its zone.
     */
    private int zone; // 时区
    /**
     * Stored exactly as passed; the class does no conversion between time zones or units.
     */
    private long tradeTime; // 交易时间戳
    private String rmk;

    public ForeignCloseBodyModel(int uid, int aid, String lc, String ord, double price,
                                 double vol_d, int zone,
                                 long tradeTime) {
        this.uid = uid;
        this.aid = aid;
        this.lc = lc;
        this.ord = ord;
        this.price = price;
        this.vol_d = vol_d;
        this.zone = zone;
        this.tradeTime = tradeTime;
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

    public double getVol_d() {
        return vol_d;
    }

    public void setVol_d(double vol_d) {
        this.vol_d = vol_d;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getRmk() {
        return rmk;
    }

    public void setRmk(String rmk) {
        this.rmk = rmk;
    }
}
