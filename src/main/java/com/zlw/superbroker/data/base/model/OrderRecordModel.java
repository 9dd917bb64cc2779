package com.zlw.superbroker.data.base.model;

/**
 * The last account an order was placed with: business code, user id and account id. Stored as
 * JSON in the preferences and read back with Gson.
 */
public class OrderRecordModel {

    private String bc;
    private long uid;
    private int aid;

    public OrderRecordModel(String bc, int uid, int aid) {
        this.bc = bc;
        this.uid = uid;
        this.aid = aid;
    }

    public String getBc() {
        return bc;
    }

    public long getUid() {
        return uid;
    }

    public int getAid() {
        return aid;
    }
}
