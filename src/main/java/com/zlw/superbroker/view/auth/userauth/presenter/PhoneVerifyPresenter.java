/*
 * Verifies and binds a phone number in three steps that must run in order. checkPhone stores the
 * number once the server accepts it, and sendVerifyCode makes a random code and has it sent by
 * SMS. checkVerifyCode compares the user's entry with that code before asking the server to bind
 * the number. The phone and verifyCode fields carry state between these calls, and buildVerifyUrl
 * also needs the stored number.
 */
package com.zlw.superbroker.view.auth.userauth.presenter;

import android.util.Log;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.CheckPhoneResult;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.view.auth.userauth.contract.PhoneVerifyView;

public class PhoneVerifyPresenter extends MvpPresenter<PhoneVerifyView> {

    /**
     * Set in this class only when checkPhone gets rc 3, and null until then; each later step
     * throws IllegalArgumentException while it is null.
     */
    public String phone;
    /**
     * Generated locally by sendVerifyCode and kept for checkVerifyCode; each send replaces the
     * previous code.
     */
    private String verifyCode;

    public void checkPhone(String phone) {
        AuthCloudDs.checkPhone(phone).subscribe(new LoadingSubscriber<CheckPhoneResult>() {

            @Override
            public void onNext(CheckPhoneResult result) {
                switch (result.getRc()) {
                    // rc 3: the number can be used
                    case 3:
                        PhoneVerifyPresenter.this.phone = phone;
                        view.showVerifyCode();
                        break;
                    // Any other rc leaves phone as it was and shows a message, so the rejected
                    // number is not stored.
                    default:
                        view.showMessage(view.getContext().getString(R.string.tel_no_use));
                        break;
                }
            }
        });
    }

    public void sendVerifyCode() {
        if (phone == null) {
            Log.e("superbroker", "phone number is null, should not ocurr!");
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
                    PhoneVerifyPresenter.this.showError(e);
                }
            });
        }
    }

    public void checkVerifyCode(String code) {
        // verifyCode is null unless sendVerifyCode ran first, and then equals throws
        // NullPointerException. A mismatch only shows a message and keeps the code, so the user
        // can retry.
        if (!verifyCode.equals(code)) {
            view.showMessage(view.getContext().getString(R.string.verify_fail));
        } else {
            if (phone == null) {
                Log.e("superbroker", "phone number is null, should not ocurr!");
                throw new IllegalArgumentException();
            } else {
                AuthCloudDs.bindPhone(phone).subscribe(new LoadingSubscriber<Object>() {

                    @Override
                    public void onNext(Object o) {
                        view.onVerifySuccess();
                    }
                });
            }
        }
    }

    public String buildVerifyUrl() {
        if (phone == null) {
            Log.e("superbroker", "phone number is null, should not ocurr!");
            throw new IllegalArgumentException();
        } else {
            return PriceFormatter.formatPhone(phone);
        }
    }
}
