/*
 * Immutable value object with fourteen fields. The constructor stores each argument as given, and
 * each getter returns one field with no checks or conversions. Zero, negative or duplicate periods
 * are passed on unchanged.
 */
package com.zlw.superbroker.view.me.event;

/**
 * ff K-line settings for the landscape chart: the four display flags (named as in
 * KlineSettingManager2), the BOLL period and width, the three MACD periods and the five MA periods.
 */
public class KlineSettingChangeEvent {

    private boolean tipEnabled;
    private boolean deputeShakeEnabled;
    private boolean dealVoiceEnabled;
    private boolean deputeVoiceEnabled;
    /**
     * This field and secondaryValue carry the same names as in KlineCandleSettingChangeEvent, so
     * readers can take them from either event in the same way.
     */
    private int primaryValue;
    private int secondaryValue;
    /**
     * firstExtraValue through thirdExtraValue have no counterpart in
     * KlineCandleSettingChangeEvent. Every other field there except showCandleLine appears here
     * under the same name.
     */
    private int firstExtraValue;
    private int secondExtraValue;
    private int thirdExtraValue;
    private int ma1Period;
    private int ma2Period;
    private int ma3Period;
    private int ma4Period;
    private int ma5Period;

    /**
     * Ten int parameters follow the four flags, with the three extras between secondaryValue and
     * ma1Period. The compiler cannot catch a shifted argument, so callers must keep this exact
     * order.
     */
    public KlineSettingChangeEvent(boolean tipEnabled, boolean deputeShakeEnabled, boolean dealVoiceEnabled,
                                   boolean deputeVoiceEnabled, int primaryValue, int secondaryValue,
                                   int firstExtraValue, int secondExtraValue, int thirdExtraValue,
                                   int ma1Period, int ma2Period, int ma3Period, int ma4Period, int ma5Period) {
        this.tipEnabled = tipEnabled;
        this.deputeShakeEnabled = deputeShakeEnabled;
        this.dealVoiceEnabled = dealVoiceEnabled;
        this.deputeVoiceEnabled = deputeVoiceEnabled;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.firstExtraValue = firstExtraValue;
        this.secondExtraValue = secondExtraValue;
        this.thirdExtraValue = thirdExtraValue;
        this.ma1Period = ma1Period;
        this.ma2Period = ma2Period;
        this.ma3Period = ma3Period;
        this.ma4Period = ma4Period;
        this.ma5Period = ma5Period;
    }

    public boolean isTipEnabled() {
        return tipEnabled;
    }

    public boolean isDeputeShakeEnabled() {
        return deputeShakeEnabled;
    }

    public boolean isDealVoiceEnabled() {
        return dealVoiceEnabled;
    }

    public boolean isDeputeVoiceEnabled() {
        return deputeVoiceEnabled;
    }

    public int getPrimaryValue() {
        return primaryValue;
    }

    public int getSecondaryValue() {
        return secondaryValue;
    }

    /**
     * Together with the two getters after it, this is all that KlineCandleSettingChangeEvent does
     * not offer.
     */
    public int getFirstExtraValue() {
        return firstExtraValue;
    }

    public int getSecondExtraValue() {
        return secondExtraValue;
    }

    public int getThirdExtraValue() {
        return thirdExtraValue;
    }

    /**
     * The MA getters mirror those of KlineCandleSettingChangeEvent, so code reading MA periods can
     * treat both events alike.
     */
    public int getMa1Period() {
        return ma1Period;
    }

    public int getMa2Period() {
        return ma2Period;
    }

    public int getMa3Period() {
        return ma3Period;
    }

    public int getMa4Period() {
        return ma4Period;
    }

    public int getMa5Period() {
        return ma5Period;
    }
}
