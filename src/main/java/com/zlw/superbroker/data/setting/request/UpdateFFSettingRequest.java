/*
 * Write-only body: each field has a setter and no getter, and a skipped setter leaves 0, or null
 * for lc. It mirrors the FE settings body field for field up to bollWidth, then adds macdSmall,
 * macdLarge and macdM in place of chatStyle.
 */
package com.zlw.superbroker.data.setting.request;

/**
 * 期货 K 线设置 update body.
 */
public class UpdateFFSettingRequest {

    /**
     * A long, matching the FE settings body but not the int uid of the flash-trading bodies.
     */
    private long uid;
    private String lc;
    private int upDownColor;
    private int lineStyle;
    private int tradeLine;
    private int placeCancelConfirm;
    /**
     * The five ma slots and five has_ma slots are independent ints; setting one never changes
     * another, so callers set each pair themselves.
     */
    private int ma1;
    private int ma2;
    private int ma3;
    private int ma4;
    private int ma5;
    private int has_ma1;
    private int has_ma2;
    private int has_ma3;
    private int has_ma4;
    private int has_ma5;
    private int bollPeriods;
    private int bollWidth;
    /**
     * Each of the three macd setters stores its int as passed; none reads or adjusts the other
     * two.
     */
    private int macdSmall;
    private int macdLarge;
    private int macdM;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public void setUpDownColor(int upDownColor) {
        this.upDownColor = upDownColor;
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setTradeLine(int tradeLine) {
        this.tradeLine = tradeLine;
    }

    public void setPlaceCancelConfirm(int placeCancelConfirm) {
        this.placeCancelConfirm = placeCancelConfirm;
    }

    public void setMa1(int ma1) {
        this.ma1 = ma1;
    }

    public void setMa2(int ma2) {
        this.ma2 = ma2;
    }

    public void setMa3(int ma3) {
        this.ma3 = ma3;
    }

    public void setMa4(int ma4) {
        this.ma4 = ma4;
    }

    public void setMa5(int ma5) {
        this.ma5 = ma5;
    }

    public void setHas_ma1(int has_ma1) {
        this.has_ma1 = has_ma1;
    }

    public void setHas_ma2(int has_ma2) {
        this.has_ma2 = has_ma2;
    }

    public void setHas_ma3(int has_ma3) {
        this.has_ma3 = has_ma3;
    }

    public void setHas_ma4(int has_ma4) {
        this.has_ma4 = has_ma4;
    }

    public void setHas_ma5(int has_ma5) {
        this.has_ma5 = has_ma5;
    }

    public void setBollPeriods(int bollPeriods) {
        this.bollPeriods = bollPeriods;
    }

    public void setBollWidth(int bollWidth) {
        this.bollWidth = bollWidth;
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
