/*
 * Flat holder of one account's balance and risk figures, filled and read field by field through
 * accessors with no logic of its own. Most fields have both a getter and a setter, but bal, bc and
 * nextlimit can only be written through this class, and nextforce, nextmultiple and nextwarn can
 * only be read. Nothing here links the fields: avai, for instance, is never derived from bal or
 * frozen, and each value is stored exactly as set.
 */
package com.zlw.superbroker.data.trade.model;

public class BalanceInfoModel {

    private double avai;
    private double bal;
    private String bc;
    /**
     * color, mycolor and nextcolor are three of the five int fields, with nextforce and nextwarn
     * the other two; bc is a String and every other figure is a double.
     */
    private int color;
    private double comm;
    private double cprot;
    private double credit;
    private double deposit;
    private double fbal;
    private double force;
    private double frozen;
    private double limit;
    private double mycash;
    private int mycolor;
    private double myforce;
    private double mylimit;
    private double myrisk; // 资金风险
    private double mywarning;
    private int nextcolor;
    /**
     * As ints these count whole seconds, so a span of one and a half minutes reads back as 90 and
     * any fraction is lost.
     */
    private int nextforce; // 秒
    private double nextlimit;
    private double nextmultiple;
    private double nextrisk; // 隔夜风险
    private int nextwarn; // 秒
    private double prot;
    private double risk; // 持仓风险
    private double scprot;
    private double sprot;
    private double take;
    private double warning;

    public double getAvai() {
        return avai;
    }

    public void setAvai(double avai) {
        this.avai = avai;
    }

    /**
     * bal, unlike fbal, has only this setter, so its value can't be read back through this class.
     */
    public void setBal(double bal) {
        this.bal = bal;
    }

    /**
     * bc is the only String field and is write-only here.
     */
    public void setBc(String bc) {
        this.bc = bc;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public double getComm() {
        return comm;
    }

    public void setComm(double comm) {
        this.comm = comm;
    }

    public double getCprot() {
        return cprot;
    }

    public void setCprot(double cprot) {
        this.cprot = cprot;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public double getFbal() {
        return fbal;
    }

    public void setFbal(double fbal) {
        this.fbal = fbal;
    }

    public double getForce() {
        return force;
    }

    public void setForce(double force) {
        this.force = force;
    }

    public double getFrozen() {
        return frozen;
    }

    public void setFrozen(double frozen) {
        this.frozen = frozen;
    }

    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public double getMycash() {
        return mycash;
    }

    public void setMycash(double mycash) {
        this.mycash = mycash;
    }

    public int getMycolor() {
        return mycolor;
    }

    public void setMycolor(int mycolor) {
        this.mycolor = mycolor;
    }

    public double getMyforce() {
        return myforce;
    }

    public void setMyforce(double myforce) {
        this.myforce = myforce;
    }

    public double getMylimit() {
        return mylimit;
    }

    public void setMylimit(double mylimit) {
        this.mylimit = mylimit;
    }

    public double getMyrisk() {
        return myrisk;
    }

    public void setMyrisk(double myrisk) {
        this.myrisk = myrisk;
    }

    public double getMywarning() {
        return mywarning;
    }

    public void setMywarning(double mywarning) {
        this.mywarning = mywarning;
    }

    public int getNextcolor() {
        return nextcolor;
    }

    public void setNextcolor(int nextcolor) {
        this.nextcolor = nextcolor;
    }

    /**
     * No matching setter exists, so nextforce keeps its default 0 until something writes the field
     * itself.
     */
    public int getNextforce() {
        return nextforce;
    }

    /**
     * Write-only: nextlimit has no getter, so a value stored here can't be read back through this
     * class.
     */
    public void setNextlimit(double nextlimit) {
        this.nextlimit = nextlimit;
    }

    /**
     * nextmultiple has neither a setter nor any other writer in this class, so it reads 0.0 until
     * the field is written directly.
     */
    public double getNextmultiple() {
        return nextmultiple;
    }

    public double getNextrisk() {
        return nextrisk;
    }

    public void setNextrisk(double nextrisk) {
        this.nextrisk = nextrisk;
    }

    /**
     * Like nextforce, nextwarn is read-only here and reads 0 until the field is written directly.
     */
    public int getNextwarn() {
        return nextwarn;
    }

    public double getProt() {
        return prot;
    }

    public void setProt(double prot) {
        this.prot = prot;
    }

    public double getRisk() {
        return risk;
    }

    public void setRisk(double risk) {
        this.risk = risk;
    }

    public double getScprot() {
        return scprot;
    }

    public void setScprot(double scprot) {
        this.scprot = scprot;
    }

    public double getSprot() {
        return sprot;
    }

    public void setSprot(double sprot) {
        this.sprot = sprot;
    }

    public double getTake() {
        return take;
    }

    public void setTake(double take) {
        this.take = take;
    }

    public double getWarning() {
        return warning;
    }

    public void setWarning(double warning) {
        this.warning = warning;
    }
}
