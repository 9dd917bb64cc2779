/*
 * Submits a batch of open-account requests through AuthCloudDs and passes the returned list of
 * OpenAccountModel entries to the OpenAccountListView.
 */
package com.zlw.superbroker.view.auth.openaccount.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.OpenAccountResult;
import com.zlw.superbroker.data.auth.request.OpenAccountRequest;
import com.zlw.superbroker.view.auth.openaccount.view.OpenAccountListView;

import java.util.List;

/**
 * 提交开户审核
 */

public class OpenAccountSubmitPresenter extends MvpPresenter<OpenAccountListView> {


  /**
   * 批量提交审核信息
   */
  public void submitOpenAccounts(List<OpenAccountRequest.OpenAccountBean> request) {
    // Null or empty input returns at once, before showLoading or any request, so the view gets no
    // callback at all.
    if (request == null || request.size() == 0) {
      return;
    }
    showLoading();
    AuthCloudDs.openAccount(request)
        .subscribe(new LoadingSubscriber<OpenAccountResult>() {
          @Override
          public void onNext(OpenAccountResult openAccountResult) {
            handleOpenAccountResult(openAccountResult);
          }

          private void handleOpenAccountResult(OpenAccountResult openAccountResult) {
            // A null result is dropped; otherwise getData() is passed to the view as is, even if
            // it is null.
            if (openAccountResult != null) {
              view.setOpenAccounts(openAccountResult.getData());
            }
          }
        });

  }
}
