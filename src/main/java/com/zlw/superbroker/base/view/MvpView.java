/*
 * View contract a presenter drives: messages, loading state, retry reset and a context.
 */
package com.zlw.superbroker.base.view;

import android.content.Context;

public interface MvpView extends BaseView{

  void showMessage(String message);

  Context getContext();

  void showLoading();

  void hideLoading();

  void resetRetry();
}
