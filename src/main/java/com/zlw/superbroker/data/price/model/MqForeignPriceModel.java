/*
 * Holds one foreign quote as mapped by Gson's @SerializedName: code, buy and sell prices as
 * doubles, separate low and high parts of each price, bs and as quantities, and a time string.
 * Gson writes the fields directly, so the setters are not called during parsing. The object
 * derives nothing from its values.
 */
package com.zlw.superbroker.data.price.model;

import com.google.gson.annotations.SerializedName;

/**
 * 外盘报价
 */
public class MqForeignPriceModel {

    /**
     * Gson fills code from key "s". Note that key "b" fills sellPrice and key "a" fills buyPrice.
     * The unannotated bs and as read keys "bs" and "as".
     */
    @SerializedName("s")
    private String code;
    /**
     * 卖价
     */
    @SerializedName("b")
    private double sellPrice;
    /**
     * 卖价小位数
     */
    @SerializedName("lb")
    private double lowSellPrice;
    /**
     * 卖价大位数
     */
    @SerializedName("hb")
    private double highSellPrice;
    /**
     * 买价小位数
     */
    @SerializedName("la")
    private double lowBuyPrice;
    /**
     * 买价大位数
     */
    @SerializedName("ha")
    private double highBuyPrice;
    /**
     * 买量
     */
    private int bs;
    /**
     * 买价
     */
    @SerializedName("a")
    private double buyPrice;
    /**
     * 卖量
     */
    private int as;
    /**
     * 时间
     */
    @SerializedName("d")
    private String time;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public int getBs() {
        return bs;
    }

    public void setBs(int bs) {
        this.bs = bs;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public int getAs() {
        return as;
    }

    public void setAs(int as) {
        this.as = as;
    }

    /**
     * time stays the raw string from key "d"; nothing here parses it.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The low and high parts are stored as received and are never combined with sellPrice or
     * buyPrice in this class. A missing key leaves them at 0.0.
     */
    public double getLowSellPrice() {
        return lowSellPrice;
    }

    public void setLowSellPrice(double lowSellPrice) {
        this.lowSellPrice = lowSellPrice;
    }

    public double getHighSellPrice() {
        return highSellPrice;
    }

    public void setHighSellPrice(double highSellPrice) {
        this.highSellPrice = highSellPrice;
    }

    public double getLowBuyPrice() {
        return lowBuyPrice;
    }

    public void setLowBuyPrice(double lowBuyPrice) {
        this.lowBuyPrice = lowBuyPrice;
    }

    public double getHighBuyPrice() {
        return highBuyPrice;
    }

    public void setHighBuyPrice(double highBuyPrice) {
        this.highBuyPrice = highBuyPrice;
    }

    /**
     * Prints every field, with code and time in quotes and the numbers bare.
     */
    @Override
    public String toString() {
        return "MqForeignPriceModel{" +
                "code='" + code + '\'' +
                ", sellPrice=" + sellPrice +
                ", lowSellPrice=" + lowSellPrice +
                ", highSellPrice=" + highSellPrice +
                ", lowBuyPrice=" + lowBuyPrice +
                ", highBuyPrice=" + highBuyPrice +
                ", bs=" + bs +
                ", buyPrice=" + buyPrice +
                ", as=" + as +
                ", time='" + time + '\'' +
                '}';
    }
}
