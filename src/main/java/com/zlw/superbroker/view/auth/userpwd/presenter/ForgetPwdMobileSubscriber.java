/*
 * Receives the mobile lookup started by ForgetPwdPresenter.requestMobile. On success it hides
 * loading, stores the entered phone on the presenter and gives the returned message to
 * SendCodeView.setMobile. On error it hides loading and reports the error.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.GetMobileResult;
import com.zlw.superbroker.view.auth.userpwd.view.SendCodeView;

class ForgetPwdMobileSubscriber extends MvpPresenter<SendCodeView>.LoadingSubscriber<GetMobileResult> {

    final ForgetPwdPresenter presenter;
    final String phone;

    ForgetPwdMobileSubscriber(ForgetPwdPresenter presenter, String phone) {
        presenter.super();
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onNext(GetMobileResult getMobileResult) {
        handleMobile(getMobileResult);
    }

    @Override
    public void onError(Throwable e) {
        presenter.hideLoading();
        presenter.showError(e);
    }


    public void handleMobile(GetMobileResult getMobileResult) {
        presenter.hideLoading();
        // This is set only on success, so a failed lookup leaves presenter.mobile with its earlier
        // value.
        presenter.mobile = phone;
        ((SendCodeView) presenter.view).setMobile(getMobileResult.getMsg());
    }
}
