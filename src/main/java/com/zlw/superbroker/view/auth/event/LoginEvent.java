/*
 * success stays false unless built with LoginEvent(true); the field is public and mutable.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 登录事件
 */

public final class LoginEvent {

  public boolean success = false;

  public LoginEvent() {
  }

  public LoginEvent(boolean isSuccess) {
    success = isSuccess;
  }
}
