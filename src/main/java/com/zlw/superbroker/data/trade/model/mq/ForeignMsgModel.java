package com.zlw.superbroker.data.trade.model.mq;

/**
 * Foreign trade MQ message, op "msg".
 */
public class ForeignMsgModel {

    private String rmk;

    public String getRmk() {
        return rmk;
    }
}
