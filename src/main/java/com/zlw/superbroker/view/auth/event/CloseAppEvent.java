/*
 * Field-less marker type; its class alone is the whole message.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 退出应用
 */

public class CloseAppEvent {
  public CloseAppEvent() {
  }
}
