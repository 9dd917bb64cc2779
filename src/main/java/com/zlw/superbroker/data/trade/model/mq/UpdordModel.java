package com.zlw.superbroker.data.trade.model.mq;

/**
 * Domestic trade MQ message, op "updord".
 */
public class UpdordModel {
}
