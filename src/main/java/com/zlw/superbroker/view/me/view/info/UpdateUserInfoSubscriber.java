/*
 * Completes the updateUserInfo request. On success it logs, hides loading and calls the view's
 * onRequestStart; on error it hides loading and hands the throwable to showError.
 */
package com.zlw.superbroker.view.me.view.info;

import android.util.Log;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.UpdateUserInfoResult;

class UpdateUserInfoSubscriber extends MvpPresenter<MyInfoView>.LoadingSubscriber<UpdateUserInfoResult>{
    final MyInfoPresenter presenter;
    UpdateUserInfoSubscriber(MyInfoPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }
    @Override
    public void onNext(UpdateUserInfoResult object) {
        this.handleUpdateResult(object);
    }

    @Override
    public void onError(Throwable throwable){
        // Hides the loading indicator shown by updateUserInfo before reporting the error.
        this.presenter.hideLoading();
        this.presenter.showError(throwable);
    }

    public void handleUpdateResult(UpdateUserInfoResult updateUserInfoResult){
        Log.d("MyInfoPresenter", "onNext: UpdateUserInfo Success");
        this.presenter.hideLoading();
        this.presenter.view.onRequestStart();
    }
}
