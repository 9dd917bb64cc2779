/*
 * Checks a phone number against the account and sends it an SMS code for the bind-mobile screen.
 * requestMobile shows loading and looks the number up; its handler chains into checkBoundTel.
 * checkBoundTel loads the current user's info so that MobileVerifyBoundTelSubscriber can compare
 * the two. sendCode stores a new code in token before asking for it to be sent, and
 * MobileVerifySendSubscriber reports the send result to the view.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.GetMobileResult;
import com.zlw.superbroker.view.auth.userpwd.view.MobileBindView;

public class MobileVerifyPresenter extends MvpPresenter<MobileBindView>{
    public String token;
    String verifyCode;

    public void requestMobile(final String phone) {
        showLoading();
        AuthCloudDs.getMobile(view.getContext(), phone).subscribe(new LoadingSubscriber<GetMobileResult>() {
            @Override
            public void onNext(GetMobileResult getMobileResult) {
                handleMobile(getMobileResult);
            }

            public void handleMobile(GetMobileResult getMobileResult) {
                checkBoundTel(getMobileResult);
            }
        });
    }


    private void checkBoundTel(final GetMobileResult result) {
        MobileVerifyBoundTelSubscriber checkTel = new MobileVerifyBoundTelSubscriber(this, result);

        AuthCloudDs.loadCurrentUserInfo().subscribe(checkTel);
    }

    public void sendCode(final String phone) {

        token = DeviceUtils.generateRandomCode();
        MobileVerifySendSubscriber sendSubscriber = new MobileVerifySendSubscriber(this,phone) ;

        AuthCloudDs.sendSmsCode(phone, token).subscribe(sendSubscriber);


    }
}
