/*
 * Carries the same condition-order fields as ConditionOrderBodyModel, plus cord, the id of the
 * existing conditional order to change. All values come from the constructor. Only cord has
 * accessors, so the other fields keep their constructed values. imei and mac are read from
 * AppConfig.DeviceInfo at construction.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.model.BasePostModel;

public class ConditionUpdateBodyModel extends BasePostModel {

    private int uid;
    private int aid;
    private String lc;
    private String cord; // 修改条件单的条件单ID
    private String iid; // 产品ID
    private String pid; // 产品号
    private int con; // 条件
    private double cpr; // 条件价格
    private int ordtp; // 下单类型
    private double pr; // 价格
    private String side; // 买卖BUY(买)SELL(卖)
    private int vol; // 数量
    private int valid; // 有效期
    private String imei = AppConfig.DeviceInfo.getImei();
    private String mac = AppConfig.DeviceInfo.getMac();

    /**
     * cord is the fourth argument, between lc and iid; the remaining parameters follow the
     * ConditionOrderBodyModel order.
     */
    public ConditionUpdateBodyModel(int uid, int aid, String lc, String cord, String iid, String pid, int con,
            double cpr, int ordtp, double pr, String side, int vol, int valid) {
        this.cord = cord;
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

    public String getCord() {
        return cord;
    }

    public void setCord(String cord) {
        this.cord = cord;
    }
}
