/*
 * Holds a five-level order book snapshot: ask prices and volumes for levels 1 to 5, bid prices and
 * volumes for levels 1 to 5, and the prior settlement price. Every field is read-only through its
 * getter, and the prices are doubles while the volumes are ints.
 */
package com.zlw.superbroker.data.price.model;

/**
 * 五档行情
 */
public class FivePriceModel {

    /**
     * The number suffix is the level, with 1 as the first. Each askN pairs with the askVolN that
     * has the same N.
     */
    private double ask1;
    private double ask2;
    private double ask3;
    private double ask4;
    private double ask5;
    private int askVol1;
    private int askVol2;
    private int askVol3;
    private int askVol4;
    private int askVol5;
    /**
     * The bid levels mirror the ask levels one for one: bidN pairs with bidVolN.
     */
    private double bid1;
    private double bid2;
    private double bid3;
    private double bid4;
    private double bid5;
    private int bidVol1;
    private int bidVol2;
    private int bidVol3;
    private int bidVol4;
    private int bidVol5;
    /**
     * 昨结算
     */
    private double ySettle;

    public double getAsk1() {
        return ask1;
    }

    public double getAsk2() {
        return ask2;
    }

    public double getAsk3() {
        return ask3;
    }

    public double getAsk4() {
        return ask4;
    }

    public double getAsk5() {
        return ask5;
    }

    public int getAskVol1() {
        return askVol1;
    }

    public int getAskVol2() {
        return askVol2;
    }

    public int getAskVol3() {
        return askVol3;
    }

    public int getAskVol4() {
        return askVol4;
    }

    public int getAskVol5() {
        return askVol5;
    }

    public double getBid1() {
        return bid1;
    }

    public double getBid2() {
        return bid2;
    }

    public double getBid3() {
        return bid3;
    }

    public double getBid4() {
        return bid4;
    }

    public double getBid5() {
        return bid5;
    }

    public int getBidVol1() {
        return bidVol1;
    }

    public int getBidVol2() {
        return bidVol2;
    }

    public int getBidVol3() {
        return bidVol3;
    }

    public int getBidVol4() {
        return bidVol4;
    }

    public int getBidVol5() {
        return bidVol5;
    }

    /**
     * The getter name keeps the field's lowercase y: it is getySettle, not getYSettle.
     */
    public double getySettle() {
        return ySettle;
    }
}
