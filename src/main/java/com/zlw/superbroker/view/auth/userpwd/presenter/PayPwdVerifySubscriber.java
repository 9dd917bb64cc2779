/*
 * Handles the reply to UpdatePwdPresenter.verifyPayPwd. It moves the RealNameView to its next step
 * only when the result's status equals PayPwdBaseResult.SUCCESS.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.pay.model.PayPwdBaseResult;
import com.zlw.superbroker.view.auth.userpwd.view.RealNameView;

class PayPwdVerifySubscriber extends MvpPresenter<RealNameView>.LoadingSubscriber<PayPwdBaseResult> {

    final UpdatePwdPresenter presenter;

    PayPwdVerifySubscriber(UpdatePwdPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(PayPwdBaseResult payPwdBaseResult) {
        handleVerifyResult(payPwdBaseResult);
    }

    public void handleVerifyResult(PayPwdBaseResult payPwdBaseResult) {
        // A null result, or any status other than SUCCESS, leaves the view unchanged and shows no
        // message.
        if(payPwdBaseResult ==null){
            return;
        }

        if (payPwdBaseResult.getStatus().equals(PayPwdBaseResult.SUCCESS)) {
            ((RealNameView) presenter.view).showNextStep();
        }
    }
}
