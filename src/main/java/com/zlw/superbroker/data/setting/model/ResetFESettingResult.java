/*
 * Plain data record for an fe settings reset result, with getters and setters only. It mirrors
 * part of FEKlineSettingModel but does not extend ServiceResult. It has only three MA periods,
 * with no has_maN flags or accparam list. KlineSettingManager2.storeModel would ignore it, because
 * it is neither of the two settings model types.
 */
package com.zlw.superbroker.data.setting.model;

public class ResetFESettingResult {

    private String bc;
    private int uid;
    private int upDownColor;
    private int lineStyle;
    private int tradeLine;
    private int placeCancelConfirm;
    /**
     * Only ma1 to ma3 exist here. With no has_maN flags, nothing in this class marks a period as
     * switched off.
     */
    private int ma1;
    private int ma2;
    private int ma3;
    private int bollPeriods;
    private int bollWidth;
    /**
     * chatStyle is kept here, as in the fe model, and it has no counterpart in
     * FFKlineSettingModel.
     */
    private int chatStyle;

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUpDownColor() {
        return upDownColor;
    }

    public void setUpDownColor(int upDownColor) {
        this.upDownColor = upDownColor;
    }

    public int getLineStyle() {
        return lineStyle;
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public int getTradeLine() {
        return tradeLine;
    }

    public void setTradeLine(int tradeLine) {
        this.tradeLine = tradeLine;
    }

    public int getPlaceCancelConfirm() {
        return placeCancelConfirm;
    }

    public void setPlaceCancelConfirm(int placeCancelConfirm) {
        this.placeCancelConfirm = placeCancelConfirm;
    }

    public int getMa1() {
        return ma1;
    }

    public void setMa1(int ma1) {
        this.ma1 = ma1;
    }

    public int getMa2() {
        return ma2;
    }

    public void setMa2(int ma2) {
        this.ma2 = ma2;
    }

    public int getMa3() {
        return ma3;
    }

    public void setMa3(int ma3) {
        this.ma3 = ma3;
    }

    public int getBollPeriods() {
        return bollPeriods;
    }

    public void setBollPeriods(int bollPeriods) {
        this.bollPeriods = bollPeriods;
    }

    public int getBollWidth() {
        return bollWidth;
    }

    public void setBollWidth(int bollWidth) {
        this.bollWidth = bollWidth;
    }

    public int getChatStyle() {
        return chatStyle;
    }

    public void setChatStyle(int chatStyle) {
        this.chatStyle = chatStyle;
    }
}
