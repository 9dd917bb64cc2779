/*
 * Holds one double, cval, readable only through getCval; 0.0 by default.
 */
package com.zlw.superbroker.data.trade.model;

public class CreditInfoModel {

    private double cval;

    public double getCval() {
        return cval;
    }
}
