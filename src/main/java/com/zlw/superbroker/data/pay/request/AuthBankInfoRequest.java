/*
 * Request for a user's verified card information, identified by uid, lc and platform. The
 * constructor sets all three fields once.
 */
package com.zlw.superbroker.data.pay.request;

public class AuthBankInfoRequest {
    private int uid;
    private String lc;
    private String platform;

    public AuthBankInfoRequest(int uid, String lc, String platform) {
        this.uid = uid;
        this.lc = lc;
        this.platform = platform;
    }
}
