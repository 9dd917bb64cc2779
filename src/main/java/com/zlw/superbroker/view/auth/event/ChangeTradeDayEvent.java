/*
 * Carries no fields, so any instance is interchangeable with another.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 跨交易时间时发送此类
 */

public class ChangeTradeDayEvent {
  public ChangeTradeDayEvent() {
  }
}
