/*
 * Second step of MobileVerifyPresenter's phone check. After the mobile lookup, it receives the
 * current user's info and compares the looked-up number with the phone bound to the account. It
 * then tells the MobileBindView which of three outcomes applies.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import android.text.TextUtils;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.GetMobileResult;
import com.zlw.superbroker.data.auth.model.UserInfo;
import com.zlw.superbroker.view.auth.userpwd.view.MobileBindView;

class MobileVerifyBoundTelSubscriber extends MvpPresenter<MobileBindView>.LoadingSubscriber<UserInfo> {

    final MobileVerifyPresenter presenter;
    final GetMobileResult result;

    MobileVerifyBoundTelSubscriber(MobileVerifyPresenter presenter, GetMobileResult result) {
        presenter.super();
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public void onNext(UserInfo userInfo) {
        checkTel(userInfo);
    }

    public void checkTel(UserInfo userInfo) {
        // With no bound phone the view shows no_bind_tel, and a mismatch shows input_error. Only
        // when the lookup message equals getTel, per TextUtils.equals, is the number passed to
        // setMobile.
        if (userInfo.getTel() == null) {
            ((MobileBindView) presenter.view).showMessage(presenter.view.getContext().getString(R.string.no_bind_tel));
        } else {

            if (!TextUtils.equals(result.getMsg(), userInfo.getTel())) {
                ((MobileBindView) presenter.view).showMessage(presenter.view.getContext().getString(R.string.input_error));
            } else {
                ((MobileBindView) presenter.view).setMobile(result.getMsg());
            }
        }
    }
}
