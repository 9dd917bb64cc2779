/*
 * Wraps the add-bank-card reply: an authnum object next to a list of AddBankCardModel entries,
 * both filled by deserialization.
 */
package com.zlw.superbroker.data.pay.model.addbankcardresult;

import java.util.List;

/**
 * 功能: 包装添加银行卡接口返回值的实体类
 */
public class AddBankCardsModel {
    private AuthnumBean authnum;

    /**
     * Stays null when the reply has no banks key, so check it before iterating.
     */
    private List<AddBankCardModel> banks;

    public AuthnumBean getAuthnum() {
        return authnum;
    }

    public void setAuthnum(AuthnumBean authnum) {
        this.authnum = authnum;
    }

    public List<AddBankCardModel> getBanks() {
        return banks;
    }

    public void setBanks(List<AddBankCardModel> banks) {
        this.banks = banks;
    }
}
