package com.zlw.superbroker.data.auth.model;

/**
 * One fe trade account: its aid, product line (pid) and balance.
 */
public class AidResult {

    private int aid;
    private int pid;
    private double bal;
    /**
     * Rank used to pick the default fe account; ForeignPointUtils sets it from the pid.
     */
    private int weight;

    public int getAid() {
        return aid;
    }

    public int getPid() {
        return pid;
    }

    public double getBal() {
        return bal;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
