/*
 * Callbacks for sign-up, in order: number accepted, SMS sent and account created, then the results
 * of logging in with saved credentials and of updating the profile; onLoginError reports a failed
 * login.
 */
package com.zlw.superbroker.view.auth.userauth.contract;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.data.auth.model.SendMessageResult;

public interface RegisterView extends MvpView {

    void onRequestStart();

    void onLoginSuccess(LoginResultV2 result);

    void onSmsSent(SendMessageResult result);

    void onRegisterSuccess();

    void onLoginError();

    void onUpdateUserInfoSuccess();
}
