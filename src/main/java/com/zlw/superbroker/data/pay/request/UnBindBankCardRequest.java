package com.zlw.superbroker.data.pay.request;

/**
 * Same fields as DeleteBankCardRequest; sent to the fastUnbind endpoint.
 */
public class UnBindBankCardRequest {
    private int uid;
    private String lc;
    private String bankcard;
    private String platform;

    public UnBindBankCardRequest(int uid, String lc, String bankcard, String platform) {
        this.uid = uid;
        this.lc = lc;
        this.bankcard = bankcard;
        this.platform = platform;
    }
}
