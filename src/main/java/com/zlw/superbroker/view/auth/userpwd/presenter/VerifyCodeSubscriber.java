/*
 * Reports the outcome of VerifyCodePresenter's check. On success it resets TradePwdChecker, sets
 * AuthManager's aid-authorized flag, hides loading and shows a pass. On error it runs the
 * inherited error logging and shows a fail.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.view.auth.userpwd.view.ForgetPwdVerifyView;

class VerifyCodeSubscriber extends MvpPresenter<ForgetPwdVerifyView>.ErrorLoggingSubscriber<Object> {

    final VerifyCodePresenter presenter;

    VerifyCodeSubscriber(VerifyCodePresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        ((ForgetPwdVerifyView) presenter.view).showVerifyResult(false);

    }

    @Override
    public void onNext(Object o) {
        // Both flags are set before the view hears of the pass.
        TradePwdChecker.reset();
        AuthManager.setAidAuthorized(true);
        presenter.hideLoading();
        ((ForgetPwdVerifyView) presenter.view).showVerifyResult(true);
    }
}
