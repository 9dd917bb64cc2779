/*
 * Callbacks that MobileVerifyPresenter's subscribers use to show the SMS send result and a
 * confirmed mobile.
 */
package com.zlw.superbroker.view.auth.userpwd.view;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.auth.model.SendMessageResult;

public interface MobileBindView extends MvpView {
    void showSendResult(SendMessageResult sendMessageResult);

    void setMobile(String mobile);
}
