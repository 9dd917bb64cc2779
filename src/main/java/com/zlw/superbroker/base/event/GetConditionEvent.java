package com.zlw.superbroker.base.event;

/**
 * 更新条件单
 */

public class GetConditionEvent {
}
