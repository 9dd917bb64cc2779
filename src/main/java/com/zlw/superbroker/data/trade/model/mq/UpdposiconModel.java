/*
 * Holds one flat record of numbers and text, with a getter and a setter for each field and no
 * other logic, so a reader always gets back exactly what was last stored. Nothing is checked or
 * derived: setters accept any value, including negative amounts, NaN or null strings. Gson fills
 * classes like this by matching JSON keys to field names through reflection and the implicit
 * no-argument constructor. A key missing from a payload therefore leaves its field at the Java
 * default of 0, 0.0 or null.
 */
package com.zlw.superbroker.data.trade.model.mq;

/**
 * There is no constructor, equals or hashCode, so two records holding the same values are still
 * distinct objects and must be compared field by field.
 */
public class UpdposiconModel {


    /**
     * The field names double as the JSON keys Gson reads, so renaming a field stops it from being
     * filled by existing payloads.
     */
    private int aid;
    private double avai;
    private double balance;
    private String currency;
    /**
     * cvol and vol are int, so a payload value with a fractional part makes Gson raise a parse
     * error instead of rounding it.
     */
    private int cvol;
    private double deposit;
    private String fordid;
    private String iid;
    private double lprov;
    private double lstopv;
    private double npr;
    /**
     * op holds the same JSON key that ForeignMqttTradeService switches on to choose a model type,
     * stored here as plain text.
     */
    private String op;
    private String pid;
    private String pname;
    private double pr;
    /**
     * The pro and stop fields pair up one for one (color, sign, size, tp); each is a separate int
     * that starts at 0 when absent.
     */
    private int procolor;
    private int prosign;
    private int prosize;
    private double prot;
    private int protp;
    private double prov;
    private String side;
    private double spr;
    private double sprot;
    private int stopcolor;
    private int stopsign;
    private int stopsize;
    private int stoptp;
    private double stopv;
    /**
     * The u-prefixed amounts are independent of balance, deposit, prot and sprot; setting one
     * never updates its partner.
     */
    private double ubalance;
    private double udeposit;
    private double uprot;
    private double usprot;
    private int vol;

    /**
     * Getters return the stored field directly, with no conversion, rounding or default applied.
     */
    public double getPr() {
        return pr;
    }

    /**
     * Setters store the argument without checks, so NaN, infinity or a negative amount reaches
     * later readers unchanged.
     */
    public void setPr(double pr) {
        this.pr = pr;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public int getStopsize() {
        return stopsize;
    }

    public void setStopsize(int stopsize) {
        this.stopsize = stopsize;
    }

    public String getFordid() {
        return fordid;
    }

    public void setFordid(String fordid) {
        this.fordid = fordid;
    }
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
    public int getProcolor() {
        return procolor;
    }

    public void setProcolor(int procolor) {
        this.procolor = procolor;
    }
    public int getVol() {
        return vol;
    }

    public void setVol(int vol) {
        this.vol = vol;
    }
    public double getProt() {
        return prot;
    }

    public void setProt(double prot) {
        this.prot = prot;
    }
    public double getSprot() {
        return sprot;
    }

    public void setSprot(double sprot) {
        this.sprot = sprot;
    }
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
    public double getUdeposit() {
        return udeposit;
    }

    public void setUdeposit(double udeposit) {
        this.udeposit = udeposit;
    }
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public double getProv() {
        return prov;
    }

    public void setProv(double prov) {
        this.prov = prov;
    }
    public double getLstopv() {
        return lstopv;
    }

    public void setLstopv(double lstopv) {
        this.lstopv = lstopv;
    }
    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }
    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }
    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
    public int getStoptp() {
        return stoptp;
    }

    public void setStoptp(int stoptp) {
        this.stoptp = stoptp;
    }
    public double getAvai() {
        return avai;
    }

    public void setAvai(double avai) {
        this.avai = avai;
    }
    public double getNpr() {
        return npr;
    }

    public void setNpr(double npr) {
        this.npr = npr;
    }
    public double getLprov() {
        return lprov;
    }

    public void setLprov(double lprov) {
        this.lprov = lprov;
    }
    public double getSpr() {
        return spr;
    }

    public void setSpr(double spr) {
        this.spr = spr;
    }
    public double getUsprot() {
        return usprot;
    }

    public void setUsprot(double usprot) {
        this.usprot = usprot;
    }
    public double getUbalance() {
        return ubalance;
    }

    public void setUbalance(double ubalance) {
        this.ubalance = ubalance;
    }
    public int getProtp() {
        return protp;
    }

    public void setProtp(int protp) {
        this.protp = protp;
    }
    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }
    public double getUprot() {
        return uprot;
    }

    public void setUprot(double uprot) {
        this.uprot = uprot;
    }
    public int getProsize() {
        return prosize;
    }

    public void setProsize(int prosize) {
        this.prosize = prosize;
    }
    public int getStopsign() {
        return stopsign;
    }

    public void setStopsign(int stopsign) {
        this.stopsign = stopsign;
    }
    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }
    public double getStopv() {
        return stopv;
    }

    public void setStopv(double stopv) {
        this.stopv = stopv;
    }
    public int getCvol() {
        return cvol;
    }

    public void setCvol(int cvol) {
        this.cvol = cvol;
    }
    public int getProsign() {
        return prosign;
    }

    public void setProsign(int prosign) {
        this.prosign = prosign;
    }
    public int getStopcolor() {
        return stopcolor;
    }

    public void setStopcolor(int stopcolor) {
        this.stopcolor = stopcolor;
    }

}
