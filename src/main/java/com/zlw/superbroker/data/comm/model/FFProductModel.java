/*
 * Read-only product record of a code, a name, a currency, a digit count and a double step, exposed
 * through getters only. Nothing assigns the fields here, so an unfilled step reads 0.0 and
 * decimalPointDigit reads 0.
 */
package com.zlw.superbroker.data.comm.model;

/**
 * 期货商品信息
 */
public class FFProductModel {

    private String code;
    private String name;
    /**
     * 币种
     */
    private String curcy;
    /**
     * 小数点位数
     */
    private int decimalPointDigit;
    /**
     * 最小变动价位
     */
    private double step;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCurcy() {
        return curcy;
    }

    public int getDecimalPointDigit() {
        return decimalPointDigit;
    }

    public double getStep() {
        return step;
    }
}
