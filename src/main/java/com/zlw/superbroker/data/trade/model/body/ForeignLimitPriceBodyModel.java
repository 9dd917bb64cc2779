/*
 * Holds new prov and stopv levels for the order in ord, together with the user, account and
 * language. StopLossAndStopProfitBodyModel names fields with the same names as the take-profit and
 * stop-loss prices. imei and mac are taken from AppConfig.DeviceInfo when the object is built. rmk
 * is not a constructor argument and stays null unless setRmk is called.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.model.BasePostModel;

public class ForeignLimitPriceBodyModel extends BasePostModel {

    private String imei = AppConfig.DeviceInfo.getImei();
    private String mac = AppConfig.DeviceInfo.getMac();
    private int uid; // 用户号
    private int aid; // 账户号
    private String lc; // 语言
    private String ord; // 订单号，格式为“产品ID/仓单流水号，例如“203/518”
    /**
     * Stored as passed; the class does not compare prov with stopv or with any market price.
     */
    private double prov;
    private double stopv;
    private String rmk;

    public ForeignLimitPriceBodyModel(int uid, int aid, String lc, String ord, double prov,
                                      double stopv) {
        this.uid = uid;
        this.aid = aid;
        this.lc = lc;
        this.ord = ord;
        this.prov = prov;
        this.stopv = stopv;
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

    public String getRmk() {
        return rmk;
    }

    public void setRmk(String rmk) {
        this.rmk = rmk;
    }
}
