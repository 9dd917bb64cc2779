/*
 * Callbacks AccountInfoPresenter invokes; only setUserInfo carries data, a phone-bound flag.
 */
package com.zlw.superbroker.view.auth.openaccount.view;

import com.zlw.superbroker.base.view.MvpView;

/**
 * 账号信息
 */

public interface AccountInfoView extends MvpView {
  void setUserInfo(boolean bind);

  void setRealNameInfo();

  void setAccountInfoSuccess();

  void onRequestStart();
}
