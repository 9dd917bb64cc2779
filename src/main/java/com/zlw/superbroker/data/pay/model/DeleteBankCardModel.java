package com.zlw.superbroker.data.pay.model;

/**
 * 功能: 删除银行卡返回实体类. rc is a String here ("200" on success).
 */
public class DeleteBankCardModel {

    private String msg;
    private String rc;

    public String getMsg() {
        return msg;
    }

    public String getRc() {
        return rc;
    }
}
