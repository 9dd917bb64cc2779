package com.zlw.superbroker.view.me.view.info;

import android.util.Log;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.UpdateUserInfoResult;

class UpdateUserInfoSubscriber extends MvpPresenter<MyInfoView>.LoadingSubscriber<UpdateUserInfoResult>{
    final MyInfoPresenter presenter;
    UpdateUserInfoSubscriber(MyInfoPresenter param1) {
        param1.super();
        this.presenter = param1;
    }
    @Override
    public void onNext(UpdateUserInfoResult object) {
        this.handleUpdateResult((UpdateUserInfoResult)object);
    }

    @Override
    public void onError(Throwable throwable){
        this.presenter.hideLoading();
        this.presenter.showError(throwable);
    }

    public void handleUpdateResult(UpdateUserInfoResult updateUserInfoResult){
        Log.d("MyInfoPresenter", "onNext: UpdateUserInfo Success");
        this.presenter.hideLoading();
        this.presenter.view.onRequestStart();
    }
}
