package com.zlw.superbroker.data.pay.model;

/**
 * 功能: 修改银行卡返回实体类. rc is a String here ("200" on success).
 */
public class UpdateBankCardModel {

    private String msg;
    private String rc;

    public String getMsg() {
        return msg;
    }

    public String getRc() {
        return rc;
    }
}
