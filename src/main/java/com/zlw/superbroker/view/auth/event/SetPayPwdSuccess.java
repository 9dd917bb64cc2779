/*
 * Stateless marker built with a no-argument constructor.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 设置支付密码成功后发送此类
 */

public class SetPayPwdSuccess {
  public SetPayPwdSuccess() {
  }
}
