/*
 * Holds fourteen chart settings that stay fixed once constructed, since the class has no setters:
 * four display flags and ten periods for the MAs, BOLL and MACD. Most values can be read under two
 * getter names, one descriptive and one numbered, and both return the same field.
 */
package com.zlw.superbroker.view.me.event;

/**
 * Posted by the ff K-line settings screen when it closes: the colour, candle and indicator
 * settings the charts redraw with. The four flags are, in order, red rise, filled candles, trade
 * line and quotas (the order KLineChart.setIndicatorVisibility takes them).
 */
public class RiseEvent {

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
    private int macdShort;
    private int macdLong;
    private int macdSignal;

    /**
     * The arguments run flags first, then the five MA periods, the BOLL period and width, and the
     * MACD short, long and signal periods. Swapping two ints still compiles but shows the wrong
     * setting.
     */
    public RiseEvent(boolean rise, boolean filling, boolean tradeLine, boolean showQuotas, int ma1, int ma2,
                     int ma3, int ma4, int ma5, int bollPeriod, int bollWidth, int macdShort, int macdLong,
                     int macdSignal) {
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
        this.macdShort = macdShort;
        this.macdLong = macdLong;
        this.macdSignal = macdSignal;
    }

    public boolean getRise() {
        return rise;
    }

    /**
     * For each N, getVisibilityN and getIndicatorVisibilityN return the same flag, and
     * getVisibility1 equals getRise, so callers may use either family.
     */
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
     * getBollPeriod1 returns the period and getBollPeriod2 the width, so numbered callers get both
     * BOLL values in constructor order.
     */
    public int getBollPeriod1() {
        return bollPeriod;
    }

    public int getBollWidth() {
        return bollWidth;
    }

    public int getBollPeriod2() {
        return bollWidth;
    }

    public int getMacdShortPeriod() {
        return macdShort;
    }

    /**
     * getMacdPeriod1 to getMacdPeriod3 return the short, long and signal periods in that order.
     * They read the same fields as the named MACD getters.
     */
    public int getMacdPeriod1() {
        return macdShort;
    }

    public int getMacdLongPeriod() {
        return macdLong;
    }

    public int getMacdPeriod2() {
        return macdLong;
    }

    public int getMacdSignalPeriod() {
        return macdSignal;
    }

    public int getMacdPeriod3() {
        return macdSignal;
    }
}
