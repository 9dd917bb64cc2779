/*
 * Maps the pay-password check reply to a boolean on the PayPwdCheckView. Any result that arrives
 * counts as a pass, whatever its content. Any error counts as a fail, after the inherited error
 * handling has run.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.pay.model.CheckPayPwdResult;
import com.zlw.superbroker.view.auth.userpwd.view.PayPwdCheckView;

class PayPwdCheckSubscriber extends MvpPresenter<PayPwdCheckView>.LoadingSubscriber<CheckPayPwdResult> {

    final PayPwdCheckPresenter presenter;

    PayPwdCheckSubscriber(PayPwdCheckPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(CheckPayPwdResult payPwdResult) {
        handleCheckResult(payPwdResult);

    }


    public void handleCheckResult(CheckPayPwdResult payPwdResult) {
        ((PayPwdCheckView) presenter.view).showPayPwdCheck(true);
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first, and only then is false reported to the view.
        super.onError(e);

        ((PayPwdCheckView) presenter.view).showPayPwdCheck(false);
    }
}
