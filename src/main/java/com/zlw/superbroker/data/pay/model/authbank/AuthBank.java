/*
 * One bank of the supported list, known here only by its name.
 */
package com.zlw.superbroker.data.pay.model.authbank;

/**
 * 功能: 支持的银行
 */
public class AuthBank {

    private String bankname;

    public String getBankname() {
        return bankname;
    }
}
