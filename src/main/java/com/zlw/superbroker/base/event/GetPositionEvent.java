package com.zlw.superbroker.base.event;

/**
 *
 * 当用户持仓数据返回时
 */
public class GetPositionEvent {

}
