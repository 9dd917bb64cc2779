/*
 * Holds a change to the take-profit and stop-loss of position iid. It carries the new operations
 * and prices (prosign, prov, stopsign, stopv) and the volume cvol. It also carries the previous
 * types and prices (protp, lprov, stoptp, lstopv), so old and new settings travel together. Every
 * field except imei and mac comes from the constructor; those two are read from
 * AppConfig.DeviceInfo when the object is built. toString lists every field, including imei and
 * mac.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.model.BasePostModel;

public class StopLossAndStopProfitBodyModel extends BasePostModel {

    private int aid; // 账户号
    private String lc; // 语言
    private int uid; // 用户号
    private String iid; // 产品ID
    /**
     * prosign and stopsign are int codes passed through unchanged; this class gives no meaning to
     * any particular value.
     */
    private int prosign; // 止盈操作
    private double prov; // 止盈价格
    private int stopsign; // 止损操作
    private double stopv; // 止损价格
    private int cvol; // 修改的数量
    private String imei = AppConfig.DeviceInfo.getImei();
    private String mac = AppConfig.DeviceInfo.getMac();
    /**
     * The previous-type and previous-price fields are stored as given; no code here compares them
     * with the new values.
     */
    private int protp; // 表示原先的止盈类型
    private double lprov; // 表示原先的止盈价格
    private int stoptp; // 表示原先的止损类型
    private double lstopv; // 表示原先的止损价格

    public StopLossAndStopProfitBodyModel(int aid, String lc, int uid, String iid,
                                          int prosign, double prov, int stopsign, double stopv, int cvol,
                                          int protp, double lprov, int stoptp, double lstopv) {
        this.aid = aid;
        this.lc = lc;
        this.uid = uid;
        this.iid = iid;
        this.prosign = prosign;
        this.prov = prov;
        this.stopsign = stopsign;
        this.stopv = stopv;
        this.cvol = cvol;
        this.protp = protp;
        this.lprov = lprov;
        this.stoptp = stoptp;
        this.lstopv = lstopv;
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

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public int getProsign() {
        return prosign;
    }

    public void setProsign(int prosign) {
        this.prosign = prosign;
    }

    /**
     * Returns the primitive field boxed into a Double, so the result is never null.
     */
    public Double getProv() {
        return prov;
    }

    /**
     * Unboxes its argument, so passing a null Double throws NullPointerException. With the double
     * overload further down, a primitive argument selects setProv(double) and a Double argument
     * selects this method.
     */
    public void setProv(Double prov) {
        this.prov = prov;
    }

    public int getStopsign() {
        return stopsign;
    }

    public void setStopsign(int stopsign) {
        this.stopsign = stopsign;
    }

    /**
     * Boxes the primitive field like getProv does, so the result is never null.
     */
    public Double getStopv() {
        return stopv;
    }

    /**
     * Same overload rule as setProv: a primitive argument goes to setStopv(double), and a null
     * Double throws NullPointerException on unboxing.
     */
    public void setStopv(Double stopv) {
        this.stopv = stopv;
    }

    public int getCvol() {
        return cvol;
    }

    public void setCvol(int cvol) {
        this.cvol = cvol;
    }


    /**
     * Chosen for primitive double arguments; it assigns directly with no boxing or unboxing.
     */
    public void setProv(double prov) {
        this.prov = prov;
    }

    public void setStopv(double stopv) {
        this.stopv = stopv;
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

    public int getProtp() {
        return protp;
    }

    public void setProtp(int protp) {
        this.protp = protp;
    }

    public double getLprov() {
        return lprov;
    }

    public void setLprov(double lprov) {
        this.lprov = lprov;
    }

    public int getStoptp() {
        return stoptp;
    }

    public void setStoptp(int stoptp) {
        this.stoptp = stoptp;
    }

    public double getLstopv() {
        return lstopv;
    }

    public void setLstopv(double lstopv) {
        this.lstopv = lstopv;
    }

    /**
     * Builds the text by string concatenation, with lc, iid, imei and mac in single quotes and
     * numbers in Java's default format; for example, a prov of 1.5 appears as prov=1.5.
     */
    @Override
    public String toString() {
        return "StopLossAndStopProfitBodyModel{" +
                "aid=" + aid +
                ", lc='" + lc + '\'' +
                ", uid=" + uid +
                ", iid='" + iid + '\'' +
                ", prosign=" + prosign +
                ", prov=" + prov +
                ", stopsign=" + stopsign +
                ", stopv=" + stopv +
                ", cvol=" + cvol +
                ", imei='" + imei + '\'' +
                ", mac='" + mac + '\'' +
                ", protp=" + protp +
                ", lprov=" + lprov +
                ", stoptp=" + stoptp +
                ", lstopv=" + lstopv +
                '}';
    }
}
