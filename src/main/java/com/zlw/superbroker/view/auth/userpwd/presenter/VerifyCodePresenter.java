/*
 * Shows loading and sends the entered code to AuthCloudDs.checkTradePwd. VerifyCodeSubscriber
 * reports the outcome to the ForgetPwdVerifyView.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.view.auth.userpwd.view.ForgetPwdVerifyView;

public class VerifyCodePresenter extends MvpPresenter<ForgetPwdVerifyView> {

    public void requestVerifyCode(String code) {
        showLoading();
        AuthCloudDs.checkTradePwd(code).subscribe(new VerifyCodeSubscriber(this));
    }
}
