/*
 * Callbacks the login presenter uses to return a login result for each path, or an error signal.
 */
package com.zlw.superbroker.view.auth.userauth.contract;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.auth.model.LoginResultV2;

public interface LoginView extends MvpView {

    void onLoginSuccess(LoginResultV2 result);

    void onLoginError();

    void onLoginWithCodeSuccess(LoginResultV2 result);
}
