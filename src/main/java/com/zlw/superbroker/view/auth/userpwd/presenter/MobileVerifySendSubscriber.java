/*
 * Reports the result of MobileVerifyPresenter.sendCode to MobileBindView.showSendResult. Before
 * that, on success, it also records the phone it was built with in the presenter. Only onNext is
 * overridden, so errors go to the inherited onError.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.SendMessageResult;
import com.zlw.superbroker.view.auth.userpwd.view.MobileBindView;

class MobileVerifySendSubscriber extends MvpPresenter<MobileBindView>.LoadingSubscriber<SendMessageResult> {

    final MobileVerifyPresenter presenter;
    final String phone;

    MobileVerifySendSubscriber(MobileVerifyPresenter presenter,String phone) {
        presenter.super();
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onNext(SendMessageResult sendMessageResult) {
        handleSendResult(sendMessageResult);
    }

    public void handleSendResult(SendMessageResult sendMessageResult) {
        presenter.verifyCode = phone;
        ((MobileBindView) presenter.view).showSendResult(sendMessageResult);
    }
}
