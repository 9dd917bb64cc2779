package com.zlw.superbroker.data.trade.model.mq;

/**
 * Domestic trade MQ message, op "delord".
 */
public class DelordModel {

    private String ord;

    public String getOrd() {
        return ord;
    }
}
