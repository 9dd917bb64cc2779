/*
 * Stateless marker; carries nothing beyond its own class type.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 开户审核成功后发送此类
 */

public class OpenAccountSuccessEvent {
  public OpenAccountSuccessEvent() {
  }
}
