package com.zlw.superbroker.data.trade.model.mq;

/**
 * Foreign trade MQ message, op "delposition".
 */
public class ForeignDelPositionModel {

    private String ord;

    public String getOrd() {
        return ord;
    }
}
