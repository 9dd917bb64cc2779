package com.zlw.superbroker.base.event;

/**
 * EventBus通信： 图表界面清空所有挂单线
 *
 */

public class ClearOrderLine {

}
