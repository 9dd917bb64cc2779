/*
 * Empty marker type; construction takes no arguments and stores nothing.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 重新登录事件
 */

public class ReLoginEvent {
  public ReLoginEvent() {
  }
}
