package com.zlw.superbroker.data.pay.request;

import java.util.List;

/**
 * Adds one or more bank cards in a single request.
 */
public class AddBankCardRequest {
    private int uid;
    private String lc;
    private List<BankcardsBean> bankcards;

    public AddBankCardRequest(int uid, String lc, List<BankcardsBean> bankcards) {
        this.uid = uid;
        this.lc = lc;
        this.bankcards = bankcards;
    }

    /**
     * One card to add.
     */
    public static class BankcardsBean {
    }
}
