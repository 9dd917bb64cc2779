/*
 * Forwards the reply to UpdatePwdPresenter.resetPwd unchanged to RealNameView.showUpdatePwdResult,
 * so the view interprets the result. Errors are left to the inherited onError.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.UpdatePwdResult;
import com.zlw.superbroker.view.auth.userpwd.view.RealNameView;

class UpdatePwdSubscriber extends MvpPresenter<RealNameView>.LoadingSubscriber<UpdatePwdResult> {

    final UpdatePwdPresenter presenter;

    UpdatePwdSubscriber(UpdatePwdPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(UpdatePwdResult updatePwdResult) {
        handleUpdateResult(updatePwdResult);
    }

    public void handleUpdateResult(UpdatePwdResult updatePwdResult) {
        ((RealNameView) presenter.view).showUpdatePwdResult(updatePwdResult);
    }
}
