/*
 * Drives the login screen. Each public method shows loading, starts one AuthCloudDs call with the
 * view's context and forwards the result to a LoginView callback. Password, visitor and
 * third-party logins share this shape and differ only in the call and the callback chosen.
 */
package com.zlw.superbroker.view.auth.userauth.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.view.auth.userauth.contract.LoginView;

public class LoginPresenter extends MvpPresenter<LoginView> {

    private final String tag = "Login";

    public LoginPresenter() {
    }

    public void login(String username, String psw) {
        showLoading();
        // The view must be attached before this runs, because its context is read before the
        // request starts.
        AuthCloudDs.login(view.getContext(), username, psw).subscribe(new LoadingSubscriber<LoginResultV2>() {

            @Override
            public void onNext(LoginResultV2 result) {
                view.onLoginSuccess(result);
            }
        });
    }

    public void loadLoginState() {
        showLoading();
        AuthCloudDs.visitorLogin(view.getContext()).subscribe(new LoadingSubscriber<LoginResultV2>() {

            @Override
            public void onNext(LoginResultV2 result) {
                view.onLoginError();
            }
        });
    }

    public void loginWithCredentials(String type, String openId, String accessToken, String nickname) {
        showLoading();
		AuthCloudDs.thirdLogin(view.getContext(), type, openId, accessToken, nickname).subscribe(new LoadingSubscriber<LoginResultV2>() {

            @Override
            public void onNext(LoginResultV2 result) {
                view.onLoginWithCodeSuccess(result);
            }
        });
    }
}
