/*
 * Holds one int, pay_type, returned as stored; it reads 0 when never filled.
 */
package com.zlw.superbroker.data.auth.model;

public class PayTypeResult {

    private int pay_type;

    public int getPay_type() {
        return pay_type;
    }
}
