/*
 * Carries no data; only the class type tells receivers anything.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 重新绘图
 */

public class PostInvalidateEvent {
  public PostInvalidateEvent() {
  }
}
