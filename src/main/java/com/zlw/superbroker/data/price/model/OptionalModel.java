/*
 * Holds the quote of one watchlist or plate product. The values come from the reply, and setters
 * let callers overwrite the name, latest price, sell price, prior settlement, change percent and
 * change after loading.
 */
package com.zlw.superbroker.data.price.model;

/**
 * 自选 / 板块品种行情
 */
public class OptionalModel {

    private String bc;
    private String code;
    /**
     * 中文名
     */
    private String cn;
    private double newPrice;
    private double buyPrice;
    /**
     * buyPrice and yClose have no setters, so they keep their loaded values.
     */
    private double sellPrice;
    /**
     * 昨收
     */
    private double yClose;
    /**
     * 昨结算
     */
    private double ySettle;
    /**
     * 涨跌幅
     */
    private double markup;
    /**
     * 涨跌
     */
    private double netChg;
    /**
     * 主力合约标记, 1 = 主力
     */
    private int isMast;
    /**
     * 自选排序
     */
    private int order;

    public String getBc() {
        return bc;
    }

    public String getCode() {
        return code;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    /**
     * The getter names keep the fields' lowercase y, as getyClose and getySettle.
     */
    public double getyClose() {
        return yClose;
    }

    public double getySettle() {
        return ySettle;
    }

    /**
     * The setter also keeps the lowercase y: setySettle.
     */
    public void setySettle(double ySettle) {
        this.ySettle = ySettle;
    }

    public double getMarkup() {
        return markup;
    }

    public void setMarkup(double markup) {
        this.markup = markup;
    }

    public void setNetChg(double netChg) {
        this.netChg = netChg;
    }

    /**
     * Returns the raw int flag unchanged.
     */
    public int getIsMast() {
        return isMast;
    }

    public int getOrder() {
        return order;
    }
}
