/*
 * Plain holder for one contract's banner row: codes, names, last price, change figures, two pairs
 * of outer-market sell and buy prices, and an int flag. Each field has one getter and one setter.
 * No method derives one field from another, so netChg and markup keep whatever the caller set,
 * even after ySettle or newPrice change.
 */
package com.zlw.superbroker.data.price.model.view;

public class MarketBannerModel {
    // 板块code(不显示)
    private String bc;
    // 合约code(子标题)
    private String code;
    // 昨结算(不显示)
    private double ySettle;
    // 新价
    private double newPrice;
    // 涨跌(跌负涨正)
    private double netChg;
    // 涨跌幅
    private double markup;
    // 合约名称(主标题)
    private String cn;

    // 外盘卖价1
    private double oldSellPrice;
    // 外盘卖价2
    private double sellPrice;
    // 外盘买价1
    private double oldBuyPrice;
    // 外盘买价2
    private double buyPrice;

    private int isMast;

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public double getMarkup() {
        return markup;
    }

    public void setMarkup(double markup) {
        this.markup = markup;
    }

    public double getNetChg() {
        return netChg;
    }

    public void setNetChg(double netChg) {
        this.netChg = netChg;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public double getySettle() {
        return ySettle;
    }

    public void setySettle(double ySettle) {
        this.ySettle = ySettle;
    }

    /**
     * The old and current sell and buy prices are independent fields. Setting sellPrice or
     * buyPrice never moves the previous value into the old slot, so any such shift has to be done
     * by the caller.
     */
    public double getOldSellPrice() {
        return oldSellPrice;
    }

    public void setOldSellPrice(double oldSellPrice) {
        this.oldSellPrice = oldSellPrice;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public double getOldBuyPrice() {
        return oldBuyPrice;
    }

    public void setOldBuyPrice(double oldBuyPrice) {
        this.oldBuyPrice = oldBuyPrice;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public int getIsMast() {
        return isMast;
    }

    public void setIsMast(int isMast) {
        this.isMast = isMast;
    }
}
