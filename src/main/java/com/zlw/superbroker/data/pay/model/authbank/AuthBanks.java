/*
 * Reply listing the supported banks: a status code, a message and the banks as a list of AuthBank
 * entries.
 */
package com.zlw.superbroker.data.pay.model.authbank;

import java.util.List;

/**
 * 功能: 支持的所有银行. rc 200 is success.
 */
public class AuthBanks {

    private int rc;
    private String msg;
    private List<AuthBank> data;

    public int getRc() {
        return rc;
    }

    public String getMsg() {
        return msg;
    }

    public List<AuthBank> getData() {
        return data;
    }
}
