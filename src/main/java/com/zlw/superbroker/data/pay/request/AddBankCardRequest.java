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
     * One card to add: its number, the bank by its name (as the bank list names it), the branch
     * and its province and city, and the phone number the bank holds for the card.
     */
    public static class BankcardsBean {
        private String bankcard;
        private String bankname;
        private String branchname;
        private String province;
        private String city;
        private String mobile;

        public BankcardsBean(String bankcard, String bankname, String branchname, String province, String city, String mobile) {
            this.bankcard = bankcard;
            this.bankname = bankname;
            this.branchname = branchname;
            this.province = province;
            this.city = city;
            this.mobile = mobile;
        }
    }
}
