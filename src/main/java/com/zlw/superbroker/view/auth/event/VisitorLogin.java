/*
 * Empty marker class; any two instances carry identical information.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 游客登录事件
 */

public class VisitorLogin {
  public VisitorLogin() {
  }
}
