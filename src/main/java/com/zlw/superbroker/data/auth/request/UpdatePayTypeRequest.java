/*
 * Holds an int uid, lc and the int pay_type to store; no range check is made on pay_type here.
 */
package com.zlw.superbroker.data.auth.request;

public class UpdatePayTypeRequest {

    private int uid;
    private String lc;
    private int pay_type;

    public UpdatePayTypeRequest(int uid, String lc, int pay_type) {
        this.uid = uid;
        this.lc = lc;
        this.pay_type = pay_type;
    }
}
