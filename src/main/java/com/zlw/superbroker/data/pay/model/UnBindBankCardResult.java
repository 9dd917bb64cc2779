/*
 * Reply of unbinding a card: only a status code and a message, with no data part.
 */
package com.zlw.superbroker.data.pay.model;

/**
 * 功能: 解绑银行卡接口返回值. rc 200 is success.
 */
public class UnBindBankCardResult {

    private int rc;
    private String msg;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }
}
