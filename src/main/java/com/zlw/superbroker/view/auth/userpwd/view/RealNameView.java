/*
 * Callbacks that UpdatePwdPresenter and its subscribers drive across the password-reset flow. They
 * cover the SMS send result, the confirmed mobile, the next step after a pay-password reset, the
 * login and trade password results, and the real-name record and its check.
 */
package com.zlw.superbroker.view.auth.userpwd.view;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.data.auth.model.UpdatePwdResult;

public interface RealNameView extends MvpView {
    void showSendResult(SendMessageResult sendMessageResult);

    void showNextStep();

    void showUpdatePwdResult(UpdatePwdResult updatePwdResult);

    void showPwdUpdated();

    void setMobile(String mobile);

    void setRealName(RealNameAuthInfoResult realNameInfo);

    void setVerifyRealNameSuccess();
}
