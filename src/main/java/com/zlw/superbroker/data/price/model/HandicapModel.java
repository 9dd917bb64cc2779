/*
 * Read-only quote summary of one product: business code, code, a date string, the latest, open,
 * high, low, ask and bid prices as floats, volumes, turnover and prior settlement.
 */
package com.zlw.superbroker.data.price.model;

/**
 * 盘口
 */
public class HandicapModel {

    private String bc;
    private String code;
    /**
     * date is a String here, unlike the long dates of the chart models.
     */
    private String date;
    private float newPrice;
    private float open;
    private float high;
    private float low;
    private float ask;
    private float bid;
    /**
     * volume and lastVolume are ints, while amount is a double.
     */
    private int volume;
    private int lastVolume;
    private double amount;
    /**
     * 昨结算
     */
    private float ySettle;

    public String getBc() {
        return bc;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public float getNewPrice() {
        return newPrice;
    }

    public float getOpen() {
        return open;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }

    public float getAsk() {
        return ask;
    }

    public float getBid() {
        return bid;
    }

    public int getVolume() {
        return volume;
    }

    public int getLastVolume() {
        return lastVolume;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Returns the float field as stored.
     */
    public float getySettle() {
        return ySettle;
    }

    /**
     * Same value as getySettle, widened to double.
     */
    public double getYSettle() {
        // The float is widened on return, so a stored 3.1f comes back as 3.0999999046325684, not
        // 3.1.
        return ySettle;
    }
}
