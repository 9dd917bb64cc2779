package com.zlw.superbroker.data.trade.model.mq;

/**
 * Domestic trade MQ message, op "delcon".
 */
public class DelconModel {

    private int aid;
    private String cord;

    public int getAid() {
        return aid;
    }

    public String getCord() {
        return cord;
    }
}
