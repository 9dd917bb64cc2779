/*
 * Read-only record of one foreign getbalance message: aid plus three doubles, filled reflectively,
 * so missing values read as 0.
 */
package com.zlw.superbroker.data.trade.model.mq;

/**
 * Foreign trade MQ message, op "getbalance".
 */
public class ForeignBalanceMqModel {

    private int aid;
    private double fbal;
    private double prot;
    private double ratio;

    public int getAid() {
        return aid;
    }

    public double getFbal() {
        return fbal;
    }

    public double getProt() {
        return prot;
    }

    public double getRatio() {
        return ratio;
    }
}
