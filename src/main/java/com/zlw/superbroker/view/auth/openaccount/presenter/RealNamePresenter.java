/*
 * Submits a name and ID number for real-name checking and loads the current status. Each call
 * shows loading, then signals the RealNameView without passing it any data from the response.
 */
package com.zlw.superbroker.view.auth.openaccount.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.view.auth.openaccount.view.RealNameView;

/**
 * 真实姓名
 */

public class RealNamePresenter extends MvpPresenter<RealNameView> {

  /**
   * 提交实名认证信息
   */
  public void submitRealName(String name, String cardId) {
    showLoading();
    AuthCloudDs.realNameAuth(name, cardId)
        .subscribe(new ErrorLoggingSubscriber<Object>() {
          @Override
          public void onNext(Object o) {
            // Any emitted item counts as success; the payload is not inspected.
            view.onRealNameStatusLoaded();
          }
        });
  }

  /**
   * 获取实名认证状态
   */
  public void loadRealNameStatus() {
    showLoading();
    AuthCloudDs.getRealNameInfo().subscribe(new ErrorLoggingSubscriber<RealNameAuthInfoResult>() {
      @Override
      public void onNext(RealNameAuthInfoResult result) {
        handleRealNameStatus(result);
      }

      private void handleRealNameStatus(RealNameAuthInfoResult result) {
        // The status result is not read; setRealName is called whatever the response holds.
        view.setRealName();
      }
    });
  }
}
