/*
 * Holds five int chart settings with setters but no getters, so nothing in this class reads them
 * back. The three MACD values are stored independently, with no check that macdSmall is below
 * macdLarge.
 */
package com.zlw.superbroker.data.comm.model;

/**
 * K 线设置
 */
public class SettingPhoneKLineModel {

    private int lineStyle;
    private int upDownColor;
    private int macdSmall;
    private int macdLarge;
    private int macdM;

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setUpDownColor(int upDownColor) {
        this.upDownColor = upDownColor;
    }

    public void setMacdSmall(int macdSmall) {
        this.macdSmall = macdSmall;
    }

    public void setMacdLarge(int macdLarge) {
        this.macdLarge = macdLarge;
    }

    public void setMacdM(int macdM) {
        this.macdM = macdM;
    }
}
