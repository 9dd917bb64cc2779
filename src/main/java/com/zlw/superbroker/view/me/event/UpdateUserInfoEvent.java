package com.zlw.superbroker.view.me.event;

/**
 * 更新用户信息事件
 */

public class UpdateUserInfoEvent {
}
