/*
 * Callbacks ForgetPwdPresenter uses for the SMS send result, the looked-up mobile and moving on
 * after a matching code.
 */
package com.zlw.superbroker.view.auth.userpwd.view;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.auth.model.SendMessageResult;

public interface SendCodeView extends MvpView {
    void showSendResult(SendMessageResult sendMessageResult);

    void showNextStep();

    void setMobile(String mobile);
}
