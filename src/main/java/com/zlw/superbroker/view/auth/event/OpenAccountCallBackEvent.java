/*
 * Wraps one H5AccountInfos from the constructor; getAccountInfos returns that same reference
 * unchecked, so it may be null.
 */
package com.zlw.superbroker.view.auth.event;

import com.zlw.superbroker.data.auth.model.H5AccountInfos;

public class OpenAccountCallBackEvent {
  private H5AccountInfos accountInfos;

  public OpenAccountCallBackEvent(H5AccountInfos accountInfos) {
    this.accountInfos = accountInfos;
  }

  public H5AccountInfos getAccountInfos() {
    return accountInfos;
  }
}
