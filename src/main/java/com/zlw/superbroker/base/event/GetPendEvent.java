package com.zlw.superbroker.base.event;

/**
 * 更新挂单数据
 */

public class GetPendEvent {
}
