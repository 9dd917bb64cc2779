package com.zlw.superbroker.data.trade.model.mq;

/**
 * Domestic trade MQ message, op "delposition".
 */
public class DelPositionModel {

    private String iid;

    public String getIid() {
        return iid;
    }
}
