/*
 * Carries the list of bank card details returned after authorization; banks is null when the reply
 * omits it.
 */
package com.zlw.superbroker.data.pay.model.authbankinfo;

import java.util.List;

/**
 * 功能: 获取授权后银行卡信息列表
 */
public class AuthBanksInfo {

    private List<AuthBankInfo> banks;

    public List<AuthBankInfo> getBanks() {
        return banks;
    }

    public void setBanks(List<AuthBankInfo> banks) {
        this.banks = banks;
    }

}
