/*
 * Runs sign-up. checkPhone stores a number the server accepts, and sendVerifyCode sends a locally
 * made random code by SMS. verifyAndRegister compares the user's code with that one before
 * creating the account from the stored number and the chosen password. The phone and verifyCode
 * fields carry state across these calls, so they must run in that order. loadDefaultAccountInfo
 * then logs in with the credentials AuthManager holds, and updateUserInfo sends profile changes;
 * each reports through a RegisterView callback.
 */
package com.zlw.superbroker.view.auth.userauth.presenter;

import android.util.Log;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.CheckPhoneResult;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.data.auth.model.RegisterResult;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.data.auth.model.UpdateUserInfoResult;
import com.zlw.superbroker.data.auth.request.UpdateUserInfoRequest;
import com.zlw.superbroker.view.auth.userauth.contract.RegisterView;

public class RegisterPresenter extends MvpPresenter<RegisterView> {

    /**
     * Package-private, and set in this class only by checkPhone on rc 3; sendVerifyCode throws
     * while it is null.
     */
    String phone;
    private String verifyCode;

    public void checkPhone(String phone) {
        showLoading();
        AuthCloudDs.checkPhone(phone).subscribe(new LoadingSubscriber<CheckPhoneResult>() {

            @Override
            public void onNext(CheckPhoneResult result) {
                Log.d("RegisterPresenter", "onNext: " + result);
                // Loading is hidden before branching, so the indicator comes down on either
                // outcome.
                RegisterPresenter.this.hideLoading();
                switch (result.getRc()) {
                    // rc 3: the number can be used
                    case 3:
                        RegisterPresenter.this.phone = phone;
                        view.onRequestStart();
                        break;
                    // Other codes leave phone as it was and show a message, so the flow never
                    // reaches onRequestStart.
                    default:
                        view.showMessage(view.getContext().getString(R.string.tel_no_use));
                        break;
                }
            }
        });
    }

    public void sendVerifyCode() {
        if (phone == null) {
            Log.e("RegisterPresenter", "phone number is null, should not ocurr!");
            throw new IllegalArgumentException();
        } else {
            verifyCode = DeviceUtils.generateRandomCode();
            AuthCloudDs.sendSmsCode(phone, verifyCode).subscribe(new LoadingSubscriber<SendMessageResult>() {

                @Override
                public void onNext(SendMessageResult result) {
                    view.onSmsSent(result);
                }

                @Override
                public void onError(Throwable e) {
                    RegisterPresenter.this.showError(e);
                }
            });
        }
    }

    public void verifyAndRegister(String code, String psw) {
        // verifyCode is null if sendVerifyCode never ran, and equals then throws
        // NullPointerException. phone is not rechecked here, so register receives whatever
        // checkPhone stored.
        if (!verifyCode.equals(code)) {
            view.showMessage(view.getContext().getString(R.string.verify_fail));
        } else {
            showLoading();
            AuthCloudDs.register(view.getContext(), phone, psw).subscribe(new LoadingSubscriber<RegisterResult>() {

                @Override
                public void onNext(RegisterResult result) {
                    RegisterPresenter.this.hideLoading();
                    view.onRegisterSuccess();
                }
            });
        }
    }

    public void loadDefaultAccountInfo() {
        showLoading();
        // Logs in with the account name and password that AuthManager currently holds, rather than
        // with values passed in.
        AuthCloudDs.login(view.getContext(), AuthManager.getAccountName(), AuthManager.getPassword()).subscribe(new LoadingSubscriber<LoginResultV2>() {

            @Override
            public void onNext(LoginResultV2 result) {
                view.onLoginSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs the subscriber's own error handling first; onLoginError then
                // lets the view react to the failure.
                super.onError(e);
                view.onLoginError();
            }
        });
    }

    public void updateUserInfo(UpdateUserInfoRequest request) {
        showLoading();
        AuthCloudDs.updateUserInfo(request).subscribe(new ErrorLoggingSubscriber<UpdateUserInfoResult>() {

            @Override
            public void onNext(UpdateUserInfoResult result) {
                view.onUpdateUserInfoSuccess();
            }
        });
    }
}
