/*
 * Holds one handicap snapshot. The constructor takes every value at once, nine display strings
 * followed by five raw doubles, and the getters hand them back unchanged. There are no setters, so
 * a changed quote needs a new instance.
 */
package com.zlw.superbroker.view.price.view.card.handicap.model;

/**
 * What the handicap card shows: the formatted texts and the raw prices the colours and the
 * latched high and low are worked out from.
 */
public class HandicapData {

    private String buyPriceText;
    private String sellPriceText;
    private String changeAmountText;
    private String openingText;
    private String highestText;
    private String lowestText;
    private String transactionVolumeText;
    private String positionVolumeText;
    private String changeAmountRateText;
    /**
     * Raw numbers kept beside their texts, so comparisons work on values rather than on formatted
     * strings.
     */
    private double highest;
    private double lowest;
    private double newPrice;
    private double buyPrice;
    private double sellPrice;

    /**
     * The arguments are positional and alike in type, so swapping two Strings or two doubles
     * compiles without error. Callers must keep this order: the texts for buy, sell, change,
     * opening, highest, lowest, volume, position and rate, then the highest, lowest, new, buy and
     * sell prices.
     */
    public HandicapData(String buyPriceText, String sellPriceText, String changeAmountText, String openingText,
                        String highestText, String lowestText, String transactionVolumeText,
                        String positionVolumeText, String changeAmountRateText, double highest, double lowest,
                        double newPrice, double buyPrice, double sellPrice) {
        this.buyPriceText = buyPriceText;
        this.sellPriceText = sellPriceText;
        this.changeAmountText = changeAmountText;
        this.openingText = openingText;
        this.highestText = highestText;
        this.lowestText = lowestText;
        this.transactionVolumeText = transactionVolumeText;
        this.positionVolumeText = positionVolumeText;
        this.changeAmountRateText = changeAmountRateText;
        this.highest = highest;
        this.lowest = lowest;
        this.newPrice = newPrice;
        this.buyPrice = buyPrice;
        this.sellPrice = sellPrice;
    }

    public String getBuyPriceText() {
        return buyPriceText;
    }

    public String getSellPriceText() {
        return sellPriceText;
    }

    public String getChangeAmountText() {
        return changeAmountText;
    }

    public String getOpeningText() {
        return openingText;
    }

    public String getTransactionVolumeText() {
        return transactionVolumeText;
    }

    public String getPositionVolumeText() {
        return positionVolumeText;
    }

    public double getHighest() {
        return highest;
    }

    public double getLowest() {
        return lowest;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public double getSellPrice() {
        return sellPrice;
    }
}
