/*
 * Holds no data; handlers can react only to its class.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 绑定手机成功后发送此类
 */

public class BindTelSuccessEvent {
  public BindTelSuccessEvent() {
  }
}
