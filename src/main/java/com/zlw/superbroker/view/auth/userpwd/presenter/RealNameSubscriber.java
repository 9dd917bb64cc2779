/*
 * Passes the real-name record loaded by UpdatePwdPresenter.loadRealNameInfo straight to
 * RealNameView.setRealName, and leaves errors to the inherited onError. The presenter's realName
 * and idNumber are not set here; only setRealNameInfo sets them.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.view.auth.userpwd.view.RealNameView;

class RealNameSubscriber extends MvpPresenter<RealNameView>.LoadingSubscriber<RealNameAuthInfoResult> {

    final UpdatePwdPresenter presenter;

    RealNameSubscriber(UpdatePwdPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(RealNameAuthInfoResult realNameAuthInfoResult) {
        handleRealName(realNameAuthInfoResult);
    }

    public void handleRealName(RealNameAuthInfoResult realNameAuthInfoResult) {
        ((RealNameView) presenter.view).setRealName(realNameAuthInfoResult);
    }
}
