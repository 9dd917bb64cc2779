package com.zlw.superbroker.base.event;

/**
 * 外汇挂单列表更新
 */

public class UpdateForeignPendingEvent {
}
