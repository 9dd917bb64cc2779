/*
 * Immutable carrier of twelve chart settings. They go in through one constructor in a fixed order
 * and come out through getters. Several values have two getters under different names:
 * getVisibilityN and getIndicatorVisibilityN both return the same flag, and getBollPeriod2 returns
 * bollWidth, the same value as getBollWidth. Readers may use either name of a pair.
 */
package com.zlw.superbroker.view.me.event;

/**
 * Posted by the fe K-line settings screen when it closes; like RiseEvent, without MACD, and with
 * the chart style (candles or a line).
 */
public class ForeignQuoteEvent {

    private boolean rise;
    private boolean filling;
    private boolean tradeLine;
    private boolean showQuotas;
    private int ma1;
    private int ma2;
    private int ma3;
    private int ma4;
    private int ma5;
    private int bollPeriod;
    private int bollWidth;
    private boolean candleLine;

    /**
     * All five MA periods, bollPeriod and bollWidth are ints in a row, so a shifted argument
     * compiles and silently mixes up the settings.
     */
    public ForeignQuoteEvent(boolean rise, boolean filling, boolean tradeLine, boolean showQuotas, int ma1,
                             int ma2, int ma3, int ma4, int ma5, int bollPeriod, int bollWidth, boolean candleLine) {
        this.rise = rise;
        this.filling = filling;
        this.tradeLine = tradeLine;
        this.showQuotas = showQuotas;
        this.ma1 = ma1;
        this.ma2 = ma2;
        this.ma3 = ma3;
        this.ma4 = ma4;
        this.ma5 = ma5;
        this.bollPeriod = bollPeriod;
        this.bollWidth = bollWidth;
        this.candleLine = candleLine;
    }

    public boolean getVisibility1() {
        return rise;
    }

    public boolean getVisibility2() {
        return filling;
    }

    public boolean getVisibility3() {
        return tradeLine;
    }

    public boolean getVisibility4() {
        return showQuotas;
    }

    /**
     * Same value as getVisibility1. The four getIndicatorVisibility getters repeat the four
     * getVisibility getters one for one.
     */
    public boolean getIndicatorVisibility1() {
        return rise;
    }

    public boolean getIndicatorVisibility2() {
        return filling;
    }

    public boolean getIndicatorVisibility3() {
        return tradeLine;
    }

    public boolean getIndicatorVisibility4() {
        return showQuotas;
    }

    public int getMaPeriod1() {
        return ma1;
    }

    public int getMaPeriod2() {
        return ma2;
    }

    public int getMaPeriod3() {
        return ma3;
    }

    public int getMaPeriod4() {
        return ma4;
    }

    public int getMaPeriod5() {
        return ma5;
    }

    public int getBollPeriod() {
        return bollPeriod;
    }

    /**
     * Returns bollPeriod, the same as getBollPeriod.
     */
    public int getBollPeriod1() {
        return bollPeriod;
    }

    public int getBollWidth() {
        return bollWidth;
    }

    /**
     * Returns bollWidth despite the name, the same value as getBollWidth.
     */
    public int getBollPeriod2() {
        return bollWidth;
    }

    public boolean isCandleLineVisible() {
        return candleLine;
    }

    /**
     * Returns candleLine, the same as isCandleLineVisible.
     */
    public boolean isShowCandleLine() {
        return candleLine;
    }
}
