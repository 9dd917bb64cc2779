/*
 * Handles the reply to UpdatePwdPresenter.updateTradePwd. The payload is ignored, and any value
 * that arrives makes the RealNameView show that the password was updated.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import android.util.Log;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.view.auth.userpwd.view.RealNameView;

class UpdateTradePwdSubscriber extends MvpPresenter<RealNameView>.LoadingSubscriber<Object> {
    final UpdatePwdPresenter presenter;

    UpdateTradePwdSubscriber(UpdatePwdPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // Logs whether the view is detached just before it is used.
        Log.d("superbroker",
                "updateTradePwd view is null: " + (presenter.view == null));
        ((RealNameView)presenter.view).showPwdUpdated();
    }
}
