package com.zlw.superbroker.data.pay.request;

/**
 * Queries the branches of a bank in one province and city.
 */
public class QueryBankPCRequest {
    private String bankcode;
    private String province;
    private String city;

    public QueryBankPCRequest(String bankcode, String province, String city) {
        this.bankcode = bankcode;
        this.province = province;
        this.city = city;
    }
}
