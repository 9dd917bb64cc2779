package com.zlw.superbroker.view.me.event;

/**
 * 我的事件
 */

public class MeEvent {
}
