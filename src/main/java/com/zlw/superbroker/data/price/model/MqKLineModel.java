/*
 * Holds a compact quote snapshot of fourteen values: Code, Lastvol, New, NetChg, Markup,
 * updatetime, YOPI, YSettle, Volume, the first ask and bid with their volumes, and Amount. It is
 * filled once through the positional constructor and may then be changed field by field. Nothing
 * recomputes NetChg or Markup when New or YSettle changes through a setter.
 */
package com.zlw.superbroker.data.price.model;

/**
 * mq返回我们自己封装起来
 */
public class MqKLineModel {
    /**
     * code
     */
    private String Code;
    /**
     * 数量
     */
    private int Lastvol;
    /**
     * 最新价
     */
    private float New;
    /**
     * 涨跌额
     */
    private float NetChg;
    /**
     * 涨跌幅
     */
    private float Markup;
    /**
     * 数据更新时间
     */
    private String updatetime;
    /**
     * 昨持仓
     */
    private int YOPI;
    /**
     * 昨结算价
     */
    private float YSettle;
    /**
     * 总手
     */
    private int Volume;
    /**
     * 买卖盘买一
     */
    private float Ask1;
    /**
     * 买一量
     */
    private int AskVol1;
    /**
     * 买卖盘卖一
     */
    private float Bid1;
    /**
     * 卖一量
     */
    private int BidVol1;

    /**
     * Amount is an int here, while MqPriceModel keeps its Amount as a float, so no fraction can be
     * held in this class.
     */
    private int Amount;

    /**
     * Arguments are positional and several share a type. Swapping netChg and markup, or ask1 and
     * bid1, compiles and silently stores the wrong value, so callers must follow this exact order.
     * There is no no-argument constructor.
     */
    public MqKLineModel(String code, int lastvol, float aNew, float netChg, float markup, String updatetime, int YOPI
            , float YSettle, int volume, float ask1, int askVol1, float bid1, int bidVol1, int amount) {
        Code = code;
        Lastvol = lastvol;
        // The parameter is named aNew because new is a Java keyword.
        New = aNew;
        NetChg = netChg;
        Markup = markup;
        // Parameters named exactly like their fields need this. Without it, the assignment would
        // write the parameter to itself and leave the field at its default.
        this.updatetime = updatetime;
        this.YOPI = YOPI;
        this.YSettle = YSettle;
        Volume = volume;
        Ask1 = ask1;
        AskVol1 = askVol1;
        Bid1 = bid1;
        BidVol1 = bidVol1;
        Amount = amount;
    }


    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getLastvol() {
        return Lastvol;
    }

    public void setLastvol(int lastvol) {
        Lastvol = lastvol;
    }

    public float getNew() {
        return New;
    }

    public void setNew(float aNew) {
        New = aNew;
    }

    /**
     * Stored as given; no relation to New and YSettle is enforced.
     */
    public float getNetChg() {
        return NetChg;
    }

    public void setNetChg(float netChg) {
        NetChg = netChg;
    }

    public float getMarkup() {
        return Markup;
    }

    public void setMarkup(float markup) {
        Markup = markup;
    }

    /**
     * Kept as an unparsed string.
     */
    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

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

    public int getVolume() {
        return Volume;
    }

    public void setVolume(int volume) {
        Volume = volume;
    }

    public float getAsk1() {
        return Ask1;
    }

    public void setAsk1(float ask1) {
        Ask1 = ask1;
    }

    public int getAskVol1() {
        return AskVol1;
    }

    public void setAskVol1(int askVol1) {
        AskVol1 = askVol1;
    }

    public float getBid1() {
        return Bid1;
    }

    public void setBid1(float bid1) {
        Bid1 = bid1;
    }

    public int getBidVol1() {
        return BidVol1;
    }

    public void setBidVol1(int bidVol1) {
        BidVol1 = bidVol1;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    /**
     * Prints all fourteen fields in declaration order.
     */
    @Override
    public String toString() {
        return "MqKLineModel{" +
                "Code='" + Code + '\'' +
                ", Lastvol=" + Lastvol +
                ", New=" + New +
                ", NetChg=" + NetChg +
                ", Markup=" + Markup +
                ", updatetime='" + updatetime + '\'' +
                ", YOPI=" + YOPI +
                ", YSettle=" + YSettle +
                ", Volume=" + Volume +
                ", Ask1=" + Ask1 +
                ", AskVol1=" + AskVol1 +
                ", Bid1=" + Bid1 +
                ", BidVol1=" + BidVol1 +
                ", Amount=" + Amount +
                '}';
    }
}
