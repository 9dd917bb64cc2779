/*
 * Holds one fe product's cn text, its digits count and its step value, read through getters only.
 */
package com.zlw.superbroker.data.auth.model;

public class FEProductModel {

    private String cn;
    private int digits;
    private double step;

    public String getCn() {
        return cn;
    }

    public int getDigits() {
        return digits;
    }

    public double getStep() {
        return step;
    }
}
