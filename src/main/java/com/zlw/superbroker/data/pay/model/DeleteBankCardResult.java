/*
 * Outer reply of a card deletion. rc is an int here, while the nested data carries its own rc as a
 * String.
 */
package com.zlw.superbroker.data.pay.model;

/**
 * 功能: 删除银行卡接口返回值. rc 200 is success.
 */
public class DeleteBankCardResult {

    private int rc;
    private String msg;
    private DeleteBankCardModel data;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public DeleteBankCardModel getData() {
        return data;
    }
}
