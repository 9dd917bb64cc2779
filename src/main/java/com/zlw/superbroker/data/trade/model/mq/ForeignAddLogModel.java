package com.zlw.superbroker.data.trade.model.mq;

/**
 * Foreign trade MQ message, op "addlog".
 */
public class ForeignAddLogModel {
}
