/*
 * RealNamePresenter calls onRealNameStatusLoaded after submitting and setRealName after loading
 * status.
 */
package com.zlw.superbroker.view.auth.openaccount.view;

import com.zlw.superbroker.base.view.MvpView;

/**
 * 真实姓名
 */

public interface RealNameView extends MvpView {

  void onRealNameStatusLoaded();

  void setRealName();
}
