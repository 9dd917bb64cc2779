/*
 * Backs the RealNameView screens for resetting the login, trade and pay passwords. Each action
 * starts a request through AuthCloudDs or PayRepository and hands the reply to a subscriber that
 * updates the view. Shared fields carry state between steps. mode decides whether the looked-up
 * mobile must match the bound phone, mobile is filled by requestMobile and later sent by resetPwd,
 * and token holds the code made by sendCode. realName and idNumber must be set through
 * setRealNameInfo before verifyRealName compares against them.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import android.text.TextUtils;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.GetMobileResult;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.data.auth.model.UserInfo;
import com.zlw.superbroker.data.pay.PayRepository;
import com.zlw.superbroker.view.auth.userpwd.view.RealNameView;

public class UpdatePwdPresenter extends MvpPresenter<RealNameView> {
    public String token;
    String verifyCode;
    /**
     * requestMobile's handler reads this when the lookup returns, so the value at reply time
     * decides the branch, not the value at call time.
     */
    int mode;

    /**
     * Holds the entered phone once the lookup succeeds and is sent by resetPwd; until then it is
     * null.
     */
    String mobile;
    private String realName;
    private String idNumber;

    public void requestMobile(final String phone) {
        showLoading();
        LoadingSubscriber<GetMobileResult> requestMobileSubscriber = new LoadingSubscriber<GetMobileResult>(){
            @Override
            public void onNext(GetMobileResult getMobileResult) {
                handleMobile(getMobileResult);
            }

            public void handleMobile(GetMobileResult getMobileResult) {
                // Recorded before the mode check, so in both modes mobile holds the entered phone
                // even if the bound-phone check then fails.
                mobile = phone;
                // in mode 1 the mobile is taken as is, otherwise it must match the bound phone
                if (mode == 1) {
                    ((RealNameView) view).setMobile(getMobileResult.getMsg());
                } else {
                    checkBoundTel(getMobileResult);
                }
            }
        };

        AuthCloudDs.getMobile(view.getContext(), phone)
                .subscribe(requestMobileSubscriber);


    }


    private void checkBoundTel(final GetMobileResult getMobileResult) {

        LoadingSubscriber<UserInfo> checkTel = new LoadingSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                checkTel(userInfo);
            }

            public void checkTel(UserInfo userInfo) {
                // There are three outcomes, as in MobileVerifyBoundTelSubscriber: no bound phone,
                // a mismatch, or an exact match that fills in the mobile.
                if(userInfo.getTel() == null){
                    ((RealNameView)view).showMessage(view.getContext().getString(R.string.no_bind_tel));
                    return;
                }else {

                    if (!TextUtils.equals(getMobileResult.getMsg(), userInfo.getTel())) {
                        ((RealNameView) view).showMessage(view.getContext().getString(R.string.input_error));
                    } else {
                        ((RealNameView) view).setMobile(getMobileResult.getMsg());
                    }
                }
            }
        };

        AuthCloudDs.loadCurrentUserInfo().subscribe(checkTel);
    }

    public void sendCode(final String phone) {

        // The new code replaces the previous one before the send starts, even if the send then
        // fails.
        token = DeviceUtils.generateRandomCode();
        LoadingSubscriber<SendMessageResult> sendSubscriber = new LoadingSubscriber<SendMessageResult>() {

            @Override
            public void onNext(SendMessageResult sendMessageResult) {
                handleSendResult(sendMessageResult);
            }

            public void handleSendResult(SendMessageResult sendMessageResult) {
                verifyCode = phone;
                ((RealNameView) view).showSendResult(sendMessageResult);
            }
        };

        AuthCloudDs.sendSmsCode(phone, token).subscribe(sendSubscriber);


    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }


    /**
     * PayPwdVerifySubscriber advances the view only on a success status.
     */
    public void verifyPayPwd(String pwd) {
        showLoading();

        PayRepository.resetPayPwd(pwd).subscribe(new PayPwdVerifySubscriber(this));

    }

    public void updateTradePwd(String pwd) {
        showLoading();
        AuthCloudDs.resetTradePwd(pwd).subscribe(new UpdateTradePwdSubscriber(this));
    }

    public void resetPwd(String pwd) {
        showLoading();
        // Uses the stored mobile rather than an argument, so requestMobile must have succeeded
        // first.
        AuthCloudDs.updatePassword(view.getContext(), mobile, pwd).subscribe(new UpdatePwdSubscriber(this));
    }

    public void loadRealNameInfo() {
        AuthCloudDs.getRealNameInfo().subscribe(new RealNameSubscriber(this));
    }

    public void verifyRealName(String realName, String idNumber) {
        // setRealNameInfo must have been called first. The comparison is exact, so a stored "abc"
        // against an entered "abc " shows verify_real_name_fail.
        if(this.realName.equals(realName) &&
                this.idNumber.equals(idNumber)){
            view.setVerifyRealNameSuccess();
            }else{
            showMessage(view.getContext().getString(R.string.verify_real_name_fail));
        }

    }

    public void setRealNameInfo(String realName, String idNumber) {
        this.realName = realName;
        this.idNumber = idNumber;
    }
}
