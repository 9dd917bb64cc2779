package com.zlw.superbroker.data.trade.model.mq;

/**
 * Foreign trade MQ message, op "dellimord".
 */
public class ForeignDelPendingModel {

    private int aid;
    private String ord;

    public int getAid() {
        return aid;
    }

    public String getOrd() {
        return ord;
    }
}
