/*
 * Stateless marker; receivers can only tell it apart by type.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 开户审核失败后发送此类
 */

public class OpenAccountFailEvent {
  public OpenAccountFailEvent() {
  }
}
