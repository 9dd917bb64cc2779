package com.zlw.superbroker.data.pay.model.addbankcardresult;

/**
 * 功能: 添加银行卡接口返回值. rc 200 is success of the request; each card has its own rc.
 */
public class AddBankCardsResult {

    private int rc;
    private String msg;
    private AddBankCardsModel data;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public AddBankCardsModel getData() {
        return data;
    }
}
