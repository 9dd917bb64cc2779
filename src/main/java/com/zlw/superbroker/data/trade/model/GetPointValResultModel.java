/*
 * Read-only result of three values: an int aid, text bc and a double value. Unset numbers read as
 * 0.
 */
package com.zlw.superbroker.data.trade.model;

public class GetPointValResultModel {

    private int aid;
    private String bc;
    private double value;

    public int getAid() {
        return aid;
    }

    public String getBc() {
        return bc;
    }

    public double getValue() {
        return value;
    }
}
