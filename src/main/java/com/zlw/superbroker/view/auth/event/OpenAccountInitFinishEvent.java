/*
 * Empty signal class with no fields and a no-argument constructor.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 开户间信息初始化结束
 */

public class OpenAccountInitFinishEvent {
  public OpenAccountInitFinishEvent() {
  }
}
