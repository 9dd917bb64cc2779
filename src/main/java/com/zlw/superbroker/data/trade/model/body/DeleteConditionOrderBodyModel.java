/*
 * Names a conditional order to remove by cord, together with the user, account, language and
 * position id iid. Unlike most of the other bodies in this package, it carries no imei or mac
 * fields. The constructor sets every field, and each can later be changed through its setter.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

public class DeleteConditionOrderBodyModel extends BasePostModel {

    private int uid; // 用户号
    private int aid; // 账户号
    private String lc; // 语言 zh
    private String cord; // 条件单号
    private String iid; // 仓位id

    /**
     * All five values are stored as passed, with no null or format check on cord or iid.
     */
    public DeleteConditionOrderBodyModel(int uid, int aid, String lc, String cord, String iid) {
        this.uid = uid;
        this.aid = aid;
        this.lc = lc;
        this.cord = cord;
        this.iid = iid;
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

    public String getCord() {
        return cord;
    }

    public void setCord(String cord) {
        this.cord = cord;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }
}
