package com.zlw.superbroker.base.event;

/**
 * 条件单成功之后的通信，通知止盈止损设置
 */

public class ConditionOrderConfirmEvent {
}
