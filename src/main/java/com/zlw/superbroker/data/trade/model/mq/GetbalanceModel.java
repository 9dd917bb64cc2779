/*
 * Read-only record of one domestic getbalance message with no constructor or setters. A parser
 * fills it reflectively, and any absent value keeps 0.
 */
package com.zlw.superbroker.data.trade.model.mq;

/**
 * Domestic trade MQ message, op "getbalance".
 */
public class GetbalanceModel {

    private int aid;
    /**
     * bal through take are doubles. Note that avai is a double here, while the order and position
     * models keep avai as an int.
     */
    private double bal;
    private double credit;
    private double prot;
    private double sprot;
    private double cprot;
    private double scprot;
    private double comm;
    private double fbal;
    private double deposit;
    private double frozen;
    private double avai;
    private double take;
    /**
     * From risk onward the fields form three parallel groups: risk, color, warning, limit and
     * force; the same five with a my prefix, plus mycash; and nextrisk, nextcolor and nextlimit.
     */
    private double risk;
    /**
     * Apart from aid, only color, mycolor and nextcolor are ints; every other number in this model
     * is a double.
     */
    private int color;
    private double warning;
    private double limit;
    private double force;
    private double mycash;
    private double myrisk;
    private int mycolor;
    private double mywarning;
    private double mylimit;
    private double myforce;
    /**
     * The next group has no warning or force counterpart, so code reading it cannot assume all
     * five fields of the other two groups.
     */
    private double nextrisk;
    private int nextcolor;
    private double nextlimit;

    public int getAid() {
        return aid;
    }

    public double getBal() {
        return bal;
    }

    public double getCredit() {
        return credit;
    }

    public double getProt() {
        return prot;
    }

    public double getSprot() {
        return sprot;
    }

    public double getCprot() {
        return cprot;
    }

    public double getScprot() {
        return scprot;
    }

    public double getComm() {
        return comm;
    }

    public double getFbal() {
        return fbal;
    }

    public double getDeposit() {
        return deposit;
    }

    public double getFrozen() {
        return frozen;
    }

    public double getAvai() {
        return avai;
    }

    public double getTake() {
        return take;
    }

    public double getRisk() {
        return risk;
    }

    public int getColor() {
        return color;
    }

    public double getWarning() {
        return warning;
    }

    public double getLimit() {
        return limit;
    }

    public double getForce() {
        return force;
    }

    public double getMycash() {
        return mycash;
    }

    public double getMyrisk() {
        return myrisk;
    }

    public int getMycolor() {
        return mycolor;
    }

    public double getMywarning() {
        return mywarning;
    }

    public double getMylimit() {
        return mylimit;
    }

    public double getMyforce() {
        return myforce;
    }

    public double getNextrisk() {
        return nextrisk;
    }

    public int getNextcolor() {
        return nextcolor;
    }

    public double getNextlimit() {
        return nextlimit;
    }
}
