/*
 * Holds an unbind-bank-card reply that Gson fills from JSON. Each field is a plain String with a
 * getter and setter, and nothing is checked or converted on the way in.
 */
package com.zlw.superbroker.data.pay.model;

import com.google.gson.annotations.SerializedName;

/**
 * 功能: 解绑银行卡返回实体类
 */
public class UnBindBankCardModel {

    private String msg;
    /**
     * Gson reads this field from the JSON key "rc remark", space included; the other fields are
     * matched by their own names.
     */
    @SerializedName("rc remark")
    private String rcRemark;
    private String rc;
    private String bankcard;
    private String time;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRcRemark() {
        return rcRemark;
    }

    public void setRcRemark(String rcRemark) {
        this.rcRemark = rcRemark;
    }

    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
