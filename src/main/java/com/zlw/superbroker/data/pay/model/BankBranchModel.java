package com.zlw.superbroker.data.pay.model;

/**
 * 支行信息, one entry of QueryBankPCResult.
 */
public class BankBranchModel {

    private String branchname;

    public String getBranchname() {
        return branchname;
    }
}
