/*
 * Request to delete one card of a user, naming the card by its number. The constructor sets all
 * four fields, and nothing changes them later.
 */
package com.zlw.superbroker.data.pay.request;

public class DeleteBankCardRequest {
    private int uid;
    private String lc;
    private String bankcard;
    private String platform;

    public DeleteBankCardRequest(int uid, String lc, String bankcard, String platform) {
        this.uid = uid;
        this.lc = lc;
        this.bankcard = bankcard;
        this.platform = platform;
    }
}
