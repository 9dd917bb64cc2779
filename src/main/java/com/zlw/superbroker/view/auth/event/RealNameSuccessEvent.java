/*
 * Field-less signal class; receivers match on its type alone.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 实名认证成功
 */
public class RealNameSuccessEvent {
  public RealNameSuccessEvent() {
  }
}
