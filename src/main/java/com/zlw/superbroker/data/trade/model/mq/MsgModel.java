package com.zlw.superbroker.data.trade.model.mq;

/**
 * Domestic trade MQ message, op "msg".
 */
public class MsgModel {

    private String rmk;

    public String getRmk() {
        return rmk;
    }
}
