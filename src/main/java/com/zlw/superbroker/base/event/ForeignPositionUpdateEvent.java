package com.zlw.superbroker.base.event;

/**
 * 外汇持仓更新
 */

public class ForeignPositionUpdateEvent {
}
