/*
 * Reply carrying the verified card information as data, of type AuthBanksInfo, along with a status
 * code and a message.
 */
package com.zlw.superbroker.data.pay.model.authbankinfo;

/**
 * 功能: 获取认证后的银行卡信息接口返回值. rc 200 is success.
 */
public class AuthBanksInfoResult {

    private int rc;
    private String msg;
    private AuthBanksInfo data;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public AuthBanksInfo getData() {
        return data;
    }
}
