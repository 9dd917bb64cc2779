/*
 * Carries one user's ff chart settings as a ServiceResult subclass. It has the same fields as
 * FEKlineSettingModel except chatStyle and accparam, plus three MACD parameters.
 * KlineSettingManager2.storeModel recognises it by type and passes it to
 * FFKlineSettingManager.apply. It then copies it into an UpdateFFSettingRequest, zeroing each maN
 * whose has_maN is 0.
 */
package com.zlw.superbroker.data.setting.model;

import com.zlw.superbroker.data.auth.model.ServiceResult;

public class FFKlineSettingModel extends ServiceResult {

    private String bc;
    private int uid;
    private int upDownColor;
    private int lineStyle;
    private int tradeLine;
    private int placeCancelConfirm;
    private int ma1;
    private int ma2;
    private int ma3;
    private int ma4;
    private int ma5;
    /**
     * A has_maN value of 0 switches that MA off, and updateFfRequest then sends maN as 0. For
     * example, has_ma4 = 0 with ma4 = 30 sends 0, while has_ma4 = 1 sends 30.
     */
    private int has_ma1;
    private int has_ma2;
    private int has_ma3;
    private int has_ma4;
    private int has_ma5;
    private int bollPeriods;
    private int bollWidth;


    /**
     * These MACD parameters exist only in the ff model, and updateFfRequest copies all three
     * unchanged. getFfMacdSmall and its siblings read MACD values from FFKlineSettingManager, and
     * only for bc "ff".
     */
    private int macdSmall;
    private int macdLarge;
    private int macdM;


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

    public int getMacdSmall() {
        return macdSmall;
    }

    public void setMacdSmall(int macdSmall) {
        this.macdSmall = macdSmall;
    }

    public int getMacdLarge() {
        return macdLarge;
    }

    public void setMacdLarge(int macdLarge) {
        this.macdLarge = macdLarge;
    }

    public int getMacdM() {
        return macdM;
    }

    public void setMacdM(int macdM) {
        this.macdM = macdM;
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

    public int getMa4() {
        return ma4;
    }

    public void setMa4(int ma4) {
        this.ma4 = ma4;
    }

    public int getMa5() {
        return ma5;
    }

    public void setMa5(int ma5) {
        this.ma5 = ma5;
    }

    /**
     * setMa3 is declared after getMa5 rather than next to getMa3, and it writes the same ma3
     * field.
     */
    public void setMa3(int ma3) {
        this.ma3 = ma3;
    }

    public int getHas_ma1() {
        return has_ma1;
    }

    public void setHas_ma1(int has_ma1) {
        this.has_ma1 = has_ma1;
    }

    public int getHas_ma2() {
        return has_ma2;
    }

    public void setHas_ma2(int has_ma2) {
        this.has_ma2 = has_ma2;
    }

    public int getHas_ma3() {
        return has_ma3;
    }

    public void setHas_ma3(int has_ma3) {
        this.has_ma3 = has_ma3;
    }

    public int getHas_ma4() {
        return has_ma4;
    }

    public void setHas_ma4(int has_ma4) {
        this.has_ma4 = has_ma4;
    }

    public int getHas_ma5() {
        return has_ma5;
    }

    public void setHas_ma5(int has_ma5) {
        this.has_ma5 = has_ma5;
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


}
