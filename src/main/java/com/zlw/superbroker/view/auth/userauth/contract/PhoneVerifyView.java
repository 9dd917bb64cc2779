/*
 * Callbacks for phone binding, in order: number accepted, SMS sent, then code verified and phone
 * bound.
 */
package com.zlw.superbroker.view.auth.userauth.contract;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.auth.model.SendMessageResult;

public interface PhoneVerifyView extends MvpView {

    void showVerifyCode();

    void onSmsSent(SendMessageResult response);

    void onVerifySuccess();
}
