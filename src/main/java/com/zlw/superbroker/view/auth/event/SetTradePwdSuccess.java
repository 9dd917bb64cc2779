/*
 * No fields or methods beyond the empty constructor; type-only signal.
 */
package com.zlw.superbroker.view.auth.event;

/**
 * 设置交易密码成功后发送此类
 */

public class SetTradePwdSuccess {
  public SetTradePwdSuccess() {
  }
}
