/*
 * Drives an account-info screen through four independent AuthCloudDs requests, each subscribed
 * separately and each reporting back to the AccountInfoView held in view. The calls need no
 * particular order and share nothing besides view. Only loadUserInfo turns the response into a
 * value for the view, whether a phone number is bound; the others just signal completion without
 * passing on the result.
 */
package com.zlw.superbroker.view.auth.openaccount.presenter;

import android.text.TextUtils;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.AccountInfos;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.auth.model.UserInfo;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.view.auth.openaccount.view.AccountInfoView;

/**
 * 账号信息
 */

public class AccountInfoPresenter extends MvpPresenter<AccountInfoView> {

    private final String tag = "OpenAccount";

    /**
     * 获取个人信息
     */
    public void loadUserInfo() {
        // Paired with hideLoading in handleUserInfo, which runs before the null check, so the
        // indicator is cleared on any onNext, even a null result.
        showLoading();
        AuthCloudDs.loadCurrentUserInfo()
                .subscribe(new ErrorLoggingSubscriber<UserInfo>() {
                    @Override
                    public void onNext(UserInfo userInfo) {
                        handleUserInfo(userInfo);
                    }

                    private void handleUserInfo(UserInfo userInfo) {
                        hideLoading();
                        if (userInfo != null) {
                            // TextUtils.isEmpty is true for null or "", so a null or empty tel
                            // gives isBind false and any non-empty tel gives true.
                            boolean isBind = !TextUtils.isEmpty(userInfo.getTel());
                            view.setUserInfo(isBind);
                        }

                    }
                });
    }

    /**
     * 获取实名认证状态
     */
    public void loadRealNameInfo() {
        AuthCloudDs.getRealNameInfo()
                .subscribe(new LoadingSubscriber<RealNameAuthInfoResult>() {
                    @Override
                    public void onNext(RealNameAuthInfoResult result) {
                        handleRealNameInfo(result);
                    }

                    private void handleRealNameInfo(RealNameAuthInfoResult result) {
                        view.setRealNameInfo();
                    }
                });
    }

    /**
     * 获取所有开户审核信息
     */
    public void loadAccountInfos() {
        AuthCloudDs.getAccountInfos()
                .subscribe(new LoadingSubscriber<AccountInfos>() {
                    @Override
                    public void onNext(AccountInfos accountInfos) {
                        handleAccountInfos(accountInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base subscriber's handling happens
                        // before the failure message from R.string.query_account_info_fail is
                        // shown.
                        super.onError(e);
                        showMessage(view.getContext().getString(R.string.query_account_info_fail));
                    }

                    private void handleAccountInfos(AccountInfos accountInfos) {
                        view.setAccountInfoSuccess();
                    }
                });
    }

    /**
     * 登录当前账号
     */
    public void loadLoginInfo() {
        // Logs in again with the account name and password stored in AuthManager, using
        // LoadDataSubscriber rather than the subscribers the other loads use.
        AuthCloudDs.login(view.getContext(), AuthManager.getAccountName(), AuthManager.getPassword())
                .subscribe(new LoadDataSubscriber<LoginResultV2>() {
                    @Override
                    public void onNext(LoginResultV2 loginResultV2) {
                        handleLoginResult(loginResultV2);
                    }

                    private void handleLoginResult(LoginResultV2 loginResultV2) {
                        view.onRequestStart();
                    }
                });
    }
}
