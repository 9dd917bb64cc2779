package com.zlw.superbroker.data.pay.model.addbankcardresult;

/**
 * 功能: 添加单张银行卡的结果. rc 200 and state "00" mean the card was added.
 */
public class AddBankCardModel {

    private int rc;
    private String msg;
    private String state;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }
}
