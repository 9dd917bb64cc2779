package com.zlw.superbroker.data.pay.model;

/**
 * 支付密码接口返回. status "0" means success (for queryPayPwd: a pay password is set).
 */
public class PayPwdBaseResult {

    public static final String SUCCESS = "0";

    private String status;

    public String getStatus() {
        return status;
    }
}
