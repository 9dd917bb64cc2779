/*
 * Drives the forgotten-password screen in three steps. requestMobile looks the phone up through
 * AuthCloudDs and lets ForgetPwdMobileSubscriber fill the view. sendCode makes a fresh code and
 * asks for it to go out by SMS. verifyCode compares the user's entry with that code, then moves to
 * the next step or shows a failure. sendCode must run before verifyCode, because token is set only
 * there.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import android.util.Log;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.view.auth.userpwd.view.SendCodeView;

public class ForgetPwdPresenter extends MvpPresenter<SendCodeView>{
    private String logTag = "ForgetPwdPresenter";
    private String token;
    public String mobile;

    public void requestMobile(final String phone) {
        showLoading();

        Log.d(logTag,"getMobile: content is null : " + (view == null));
        AuthCloudDs.getMobile(view.getContext(), phone).subscribe(new ForgetPwdMobileSubscriber(this, phone));
    }

    public void sendCode(String phone) {
        if(phone == null){
            Log.e(logTag,"phone number is null, should not ocurr!");
            // A null phone is rejected before any code is made, so token keeps whatever value it
            // had.
            throw new IllegalArgumentException();
        }

        // the code is generated here, sent by SMS and later checked locally in verifyCode
        token = DeviceUtils.generateRandomCode();
        AuthCloudDs.sendSmsCode(phone, token).subscribe(new ForgetPwdSendSubscriber(this));
    }

    public void verifyCode(String code) {
        if (!token.equals(code)) {
            view.showMessage(view.getContext().getString(R.string.verify_fail));
        } else {
            view.showNextStep();
        }
    }
}
