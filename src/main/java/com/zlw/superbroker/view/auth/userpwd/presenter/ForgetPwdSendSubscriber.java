/*
 * Handles the reply to the SMS send started by ForgetPwdPresenter.sendCode. A result goes straight
 * to SendCodeView.showSendResult, and an error goes to the presenter's showError.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.view.auth.userpwd.view.SendCodeView;

class ForgetPwdSendSubscriber extends MvpPresenter<SendCodeView>.LoadingSubscriber<SendMessageResult> {
    final ForgetPwdPresenter presenter;

    ForgetPwdSendSubscriber(ForgetPwdPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(SendMessageResult sendMessageResult) {
        handleSendResult(sendMessageResult);
    }

    @Override
    public void onError(Throwable e) {
        // Unlike ForgetPwdMobileSubscriber, this does not call hideLoading; sendCode does not call
        // showLoading either.
        presenter.showError(e);
    }


    public void handleSendResult(SendMessageResult sendMessageResult) {
        ((SendCodeView) presenter.view).showSendResult(sendMessageResult);
    }
}
