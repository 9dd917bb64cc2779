/*
 * Outer reply of a card update. rc is an int here, while the nested data carries its own rc as a
 * String.
 */
package com.zlw.superbroker.data.pay.model;

/**
 * 功能: 修改银行卡接口返回值. rc 200 is success.
 */
public class UpdateBankCardResult {

    private int rc;
    private String msg;
    private UpdateBankCardModel data;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public UpdateBankCardModel getData() {
        return data;
    }
}
