/*
 * Reply of a branch query, with the branch list nested one level down under data.bankbranch.
 */
package com.zlw.superbroker.data.pay.model;

import java.util.List;

/**
 * 功能: 查询支行省市返回值
 */
public class QueryBankPCResult {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Callers reach the list through getData().getBankbranch(), so if the data level is absent the
     * first call returns null.
     */
    public static class Data {

        private List<BankBranchModel> bankbranch;

        public List<BankBranchModel> getBankbranch() {
            return bankbranch;
        }
    }
}
