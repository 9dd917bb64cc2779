package com.zlw.superbroker.base.event;

/**
 * 关闭主界面
 */
public class FinishMainEvent {

}
