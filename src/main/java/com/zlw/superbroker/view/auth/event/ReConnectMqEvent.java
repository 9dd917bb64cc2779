/*
 * No fields; each instance is equivalent, distinguished only by class.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * MQ链接断开后 重新链接
 */

public class ReConnectMqEvent {
  public ReConnectMqEvent() {
  }
}
