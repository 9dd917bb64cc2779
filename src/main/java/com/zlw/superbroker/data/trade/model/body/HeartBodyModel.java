/*
 * Carries the values of a heartbeat request: user id, language, a client-type string and account
 * ids, with one account in ffAid and a list of accounts in feAid. Unlike the order bodies, it
 * includes no device identifiers.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

import java.util.List;

public class HeartBodyModel extends BasePostModel {

    private int uid; // 用户id
    private String lc; // 语言
    /**
     * Set to "3" for every new instance; only setClientType changes it.
     */
    private String clientType = "3";// 客户端类型
    private int ffAid;
    /**
     * Stored by reference, so later edits the caller makes to the list show through getFeAid.
     */
    private List<Integer> feAid;

    public HeartBodyModel(int uid, int ffAid, List<Integer> feAid,
                          String lc) {
        this.uid = uid;
        this.ffAid = ffAid;
        this.feAid = feAid;
        this.lc = lc;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getLc() {
        return lc;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public int getFfAid() {
        return ffAid;
    }

    public void setFfAid(int ffAid) {
        this.ffAid = ffAid;
    }

    public List<Integer> getFeAid() {
        return feAid;
    }

    public void setFeAid(List<Integer> feAid) {
        this.feAid = feAid;
    }
}
