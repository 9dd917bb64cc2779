/*
 * Holds a plain order: product pid and iid, side, order type, integer volume and price, plus the
 * device time-zone offset and identifiers. Field initializers set zone, imei and mac when the
 * object is built, and the constructor fills the rest.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.model.BasePostModel;

import java.util.TimeZone;

public class OrderBodyModel extends BasePostModel {

    private int uid; // 用户号
    private int aid; // 账户号
    private String lc; // 语言
    private String pid; // 产品号
    private String iid; // 产品ID
    private String side; // 买卖BUY(买)SELL(卖)
    private String ordtp; // 订单类型
    private int vol; // 数量
    private double pr; // 价格
    /**
     * getRawOffset ignores daylight saving, and integer division truncates toward zero. UTC+8
     * gives 28800000 / 3600000 = 8, UTC+5:30 gives 19800000 / 3600000 = 5, and UTC-3:30 gives -3.
     * The value is fixed at construction and is not refreshed if the default zone changes later.
     */
    private int zone = TimeZone.getDefault().getRawOffset() / 3600000; // 时区（整小时偏移）
    private String imei = AppConfig.DeviceInfo.getImei();
    private String mac = AppConfig.DeviceInfo.getMac();


    /**
     * The parameter order starts with uid, aid, unlike ClosePositionMaxSizeBodyModel, which starts
     * with aid, lc, uid, so positional ints must be matched to this signature.
     */
    public OrderBodyModel(int uid, int aid, String lc, String pid, String iid,
            String side, String ordtp, int vol, double pr) {
        this.aid = aid;
        this.lc = lc;
        this.uid = uid;
        this.pid = pid;
        this.iid = iid;
        this.side = side;
        this.ordtp = ordtp;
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

}
