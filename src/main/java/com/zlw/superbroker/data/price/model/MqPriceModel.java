/*
 * Holds one instrument quote as mapped by Gson's @SerializedName: five ask and five bid levels
 * with volumes, day open, high, low and close values, previous close and settle, change, markup,
 * status and an update time string. Each annotated field reads a short JSON key. Gson assigns
 * fields directly, so the setters are not run during parsing, and a rule placed in a setter would
 * not apply to parsed data. Every value is kept as received. A key absent from the JSON leaves its
 * field at 0, 0.0f or null.
 */
package com.zlw.superbroker.data.price.model;

import com.google.gson.annotations.SerializedName;

/**
 * 品种mq返回
 */
public class MqPriceModel {
    /**
     * 业务板id
     */
    private String bc;

    /**
     * 成交额
     */
    @SerializedName("a")
    private float Amount;
    /**
     * 卖价1.卖盘(买一)
     */
    @SerializedName("a1")
    private float Ask1;
    /**
     * 卖价2
     */
    @SerializedName("a2")
    private float Ask2;
    /**
     * 卖价3
     */
    @SerializedName("a3")
    private float Ask3;
    /**
     * 卖价4
     */
    @SerializedName("a4")
    private float Ask4;
    /**
     * 卖价5
     */
    @SerializedName("a5")
    private float Ask5;
    /**
     * 平均成交价
     */
    @SerializedName("ap")
    private float AvgPrice;
    /**
     * 卖量1
     */
    @SerializedName("av1")
    private int AskVol1;
    /**
     * 卖量2
     */
    @SerializedName("av2")
    private int AskVol2;
    /**
     * 卖量3
     */
    @SerializedName("av3")
    private int AskVol3;
    /**
     * 卖量4
     */
    @SerializedName("av4")
    private int AskVol4;
    /**
     * 卖量5
     */
    @SerializedName("av5")
    private int AskVol5;
    /**
     * 买价1.买盘(卖一)
     */
    @SerializedName("b1")
    private float Bid1;
    /**
     * 买价2
     */
    @SerializedName("b2")
    private float Bid2;
    /**
     * 买价3
     */
    @SerializedName("b3")
    private float Bid3;
    /**
     * 买价4
     */
    @SerializedName("b4")
    private float Bid4;
    /**
     * 买价5
     */
    @SerializedName("b5")
    private float Bid5;
    /**
     * 买量1
     */
    @SerializedName("bv1")
    private int BidVol1;
    /**
     * 买量2
     */
    @SerializedName("bv2")
    private int BidVol2;
    /**
     * 买量3
     */
    @SerializedName("bv3")
    private int BidVol3;
    /**
     * 买量4
     */
    @SerializedName("bv4")
    private int BidVol4;
    /**
     * 买量5
     */
    @SerializedName("bv5")
    private int BidVol5;
    /**
     * 代码
     */
    @SerializedName("c")
    private String Code;
    /**
     * 成交金额
     */
    @SerializedName("cjje")
    private float CJJE;
    /**
     * 今日最高价
     */
    @SerializedName("h")
    private float High;
    /**
     * 今日最低价
     */
    @SerializedName("l")
    private float Low;
    /**
     * 最后一次成交量
     */
    @SerializedName("lv")
    private int Lastvol;
    /**
     * 涨跌幅
     */
    @SerializedName("m")
    private float Markup;
    /**
     * 最新成交价
     */
    @SerializedName("n")
    private float New;
    /**
     * 涨跌额
     */
    @SerializedName("nc")
    private float NetChg;
    /**
     * 开盘价
     */
    @SerializedName("o")
    private float Open;
    /**
     * 结算价
     */
    @SerializedName("s")
    private float Settle;
    /**
     * 状态代码
     */
    @SerializedName("st")
    private int status;
    /**
     * 波动幅度
     */
    @SerializedName("sw")
    private float Swing;
    /**
     * 今日收盘价
     */
    @SerializedName("tc")
    private float TClose;
    /**
     * 数据更新时间
     */
    @SerializedName("ut")
    private String updatetime;
    /**
     * 总手
     */
    @SerializedName("v")
    private int Volume;
    /**
     * 昨日收盘价
     */
    @SerializedName("yc")
    private float YClose;
    /**
     * 昨持仓
     */
    @SerializedName("yopi")
    private int YOPI;
    /**
     * 昨结算价
     */
    @SerializedName("ys")
    private float YSettle;
    /**
     * lowPrice reads key "lp" and highPirce reads key "hp". These are distinct from Low and High,
     * which read "l" and "h", so one message can carry both pairs.
     */
    @SerializedName("lp")
    private float lowPrice;
    /**
     * The key is fixed by this annotation, so the field highPirce or its accessors can be renamed
     * without changing which JSON value fills it.
     */
    @SerializedName("hp")
    private float highPirce;


    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    /**
     * Amount reads key "a" and CJJE reads key "cjje". They are kept as separate floats, and
     * neither is derived from the other or from Volume.
     */
    public float getAmount() {
        return Amount;
    }

    public void setAmount(float amount) {
        Amount = amount;
    }

    /**
     * Ask1 to Ask5 read keys a1 to a5 and pair by number with AskVol1 to AskVol5 from av1 to av5.
     * Each accessor touches one field only, so setting a price never updates its volume.
     */
    public float getAsk1() {
        return Ask1;
    }

    public void setAsk1(float ask1) {
        Ask1 = ask1;
    }

    public float getAsk2() {
        return Ask2;
    }

    public void setAsk2(float ask2) {
        Ask2 = ask2;
    }

    public float getAsk3() {
        return Ask3;
    }

    public void setAsk3(float ask3) {
        Ask3 = ask3;
    }

    public float getAsk4() {
        return Ask4;
    }

    public void setAsk4(float ask4) {
        Ask4 = ask4;
    }

    public float getAsk5() {
        return Ask5;
    }

    public void setAsk5(float ask5) {
        Ask5 = ask5;
    }

    /**
     * AvgPrice reads key "ap" and is not computed here from Amount and Volume.
     */
    public float getAvgPrice() {
        return AvgPrice;
    }

    public void setAvgPrice(float avgPrice) {
        AvgPrice = avgPrice;
    }

    /**
     * Each volume getter returns the int as stored. A value of 0 can mean a zero volume or an
     * absent key, since both leave the same value.
     */
    public int getAskVol1() {
        return AskVol1;
    }

    public void setAskVol1(int askVol1) {
        AskVol1 = askVol1;
    }

    public int getAskVol2() {
        return AskVol2;
    }

    public void setAskVol2(int askVol2) {
        AskVol2 = askVol2;
    }

    public int getAskVol3() {
        return AskVol3;
    }

    public void setAskVol3(int askVol3) {
        AskVol3 = askVol3;
    }

    public int getAskVol4() {
        return AskVol4;
    }

    public void setAskVol4(int askVol4) {
        AskVol4 = askVol4;
    }

    public int getAskVol5() {
        return AskVol5;
    }

    public void setAskVol5(int askVol5) {
        AskVol5 = askVol5;
    }

    /**
     * Bid1 to Bid5 read keys b1 to b5 and pair by number with BidVol1 to BidVol5 from bv1 to bv5,
     * mirroring the ask side.
     */
    public float getBid1() {
        return Bid1;
    }

    public void setBid1(float bid1) {
        Bid1 = bid1;
    }

    public float getBid2() {
        return Bid2;
    }

    public void setBid2(float bid2) {
        Bid2 = bid2;
    }

    public float getBid3() {
        return Bid3;
    }

    public void setBid3(float bid3) {
        Bid3 = bid3;
    }

    public float getBid4() {
        return Bid4;
    }

    public void setBid4(float bid4) {
        Bid4 = bid4;
    }

    public float getBid5() {
        return Bid5;
    }

    public void setBid5(float bid5) {
        Bid5 = bid5;
    }

    public int getBidVol1() {
        return BidVol1;
    }

    public void setBidVol1(int bidVol1) {
        BidVol1 = bidVol1;
    }

    public int getBidVol2() {
        return BidVol2;
    }

    public void setBidVol2(int bidVol2) {
        BidVol2 = bidVol2;
    }

    public int getBidVol3() {
        return BidVol3;
    }

    public void setBidVol3(int bidVol3) {
        BidVol3 = bidVol3;
    }

    public int getBidVol4() {
        return BidVol4;
    }

    public void setBidVol4(int bidVol4) {
        BidVol4 = bidVol4;
    }

    public int getBidVol5() {
        return BidVol5;
    }

    public void setBidVol5(int bidVol5) {
        BidVol5 = bidVol5;
    }

    /**
     * Code reads key "c"; a missing key leaves it null.
     */
    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public float getCJJE() {
        return CJJE;
    }

    public void setCJJE(float CJJE) {
        this.CJJE = CJJE;
    }

    /**
     * High and Low read keys h and l; nothing here checks that Low is at or below High.
     */
    public float getHigh() {
        return High;
    }

    public void setHigh(float high) {
        High = high;
    }

    public float getLow() {
        return Low;
    }

    public void setLow(float low) {
        Low = low;
    }

    public int getLastvol() {
        return Lastvol;
    }

    public void setLastvol(int lastvol) {
        Lastvol = lastvol;
    }

    /**
     * Markup and NetChg come from keys m and nc and are returned as sent. ModelExchange, by
     * contrast, derives its change and markup from prices; here nothing checks these values
     * against New and YSettle.
     */
    public float getMarkup() {
        return Markup;
    }

    public void setMarkup(float markup) {
        Markup = markup;
    }

    /**
     * New, like the other prices here, is a float with roughly seven significant decimal digits,
     * so large prices lose their smallest decimals.
     */
    public float getNew() {
        return New;
    }

    public void setNew(float aNew) {
        New = aNew;
    }

    public float getNetChg() {
        return NetChg;
    }

    public void setNetChg(float netChg) {
        NetChg = netChg;
    }

    /**
     * Open reads key o and Settle reads key s.
     */
    public float getOpen() {
        return Open;
    }

    public void setOpen(float open) {
        Open = open;
    }

    public float getSettle() {
        return Settle;
    }

    public void setSettle(float settle) {
        Settle = settle;
    }

    /**
     * status holds the integer from key "st" as sent. No codes are defined or checked in this
     * class.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Swing reads key sw and is stored unchanged.
     */
    public float getSwing() {
        return Swing;
    }

    public void setSwing(float swing) {
        Swing = swing;
    }

    /**
     * TClose reads key tc, separate from YClose, which reads yc.
     */
    public float getTClose() {
        return TClose;
    }

    public void setTClose(float TClose) {
        this.TClose = TClose;
    }

    /**
     * updatetime stays the raw string from key ut and is never parsed here.
     */
    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getVolume() {
        return Volume;
    }

    public void setVolume(int volume) {
        Volume = volume;
    }

    /**
     * YClose from yc and YSettle from ys are separate fields, so a sender may fill one and leave
     * the other at 0.0f.
     */
    public float getYClose() {
        return YClose;
    }

    public void setYClose(float YClose) {
        this.YClose = YClose;
    }

    /**
     * YOPI is an int read from key yopi.
     */
    public int getYOPI() {
        return YOPI;
    }

    public void setYOPI(int YOPI) {
        this.YOPI = YOPI;
    }

    public float getYSettle() {
        return YSettle;
    }

    public void setYSettle(float YSettle) {
        this.YSettle = YSettle;
    }

    public float getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(float lowPrice) {
        this.lowPrice = lowPrice;
    }

    public float getHighPirce() {
        return highPirce;
    }

    public void setHighPirce(float highPirce) {
        this.highPirce = highPirce;
    }

    /**
     * Builds one line with most fields. Many numbers are wrapped in single quotes as if they were
     * strings, for example Ask1='12.5' and YOPI='300', while the volumes, Lastvol, status and
     * Amount print bare.
     */
    @Override
    public String toString() {
        return "MqPriceModel{" +
                "Amount=" + Amount +
                ", Ask1='" + Ask1 + '\'' +
                ", Ask2='" + Ask2 + '\'' +
                ", Ask3='" + Ask3 + '\'' +
                ", Ask4='" + Ask4 + '\'' +
                ", Ask5='" + Ask5 + '\'' +
                ", AvgPrice='" + AvgPrice + '\'' +
                ", AskVol1=" + AskVol1 +
                ", AskVol2=" + AskVol2 +
                ", AskVol3=" + AskVol3 +
                ", AskVol4=" + AskVol4 +
                ", AskVol5=" + AskVol5 +
                ", Bid1='" + Bid1 + '\'' +
                ", Bid2='" + Bid2 + '\'' +
                ", Bid3='" + Bid3 + '\'' +
                ", Bid4='" + Bid4 + '\'' +
                ", Bid5='" + Bid5 + '\'' +
                ", BidVol1=" + BidVol1 +
                ", BidVol2=" + BidVol2 +
                ", BidVol3=" + BidVol3 +
                ", BidVol4=" + BidVol4 +
                ", BidVol5=" + BidVol5 +
                ", Code='" + Code + '\'' +
                ", CJJE='" + CJJE + '\'' +
                ", High='" + High + '\'' +
                ", Low='" + Low + '\'' +
                ", Lastvol=" + Lastvol +
                ", Markup='" + Markup + '\'' +
                ", New='" + New + '\'' +
                ", NetChg='" + NetChg + '\'' +
                ", Open='" + Open + '\'' +
                ", Settle='" + Settle + '\'' +
                ", status=" + status +
                ", Swing='" + Swing + '\'' +
                ", TClose='" + TClose + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", Volume=" + Volume +
                ", YClose='" + YClose + '\'' +
                ", YOPI='" + YOPI + '\'' +
                ", YSettle='" + YSettle + '\'' +
                '}';
    }
}
