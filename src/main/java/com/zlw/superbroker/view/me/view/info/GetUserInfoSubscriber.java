package com.zlw.superbroker.view.me.view.info;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.UserInfo;

class GetUserInfoSubscriber extends MvpPresenter<MyInfoView>.ErrorLoggingSubscriber<UserInfo>{
    final MyInfoPresenter presenter;
    GetUserInfoSubscriber(MyInfoPresenter param1) {
        param1.super();
        this.presenter = param1;
    }
    @Override
    public void onNext(UserInfo object){
        this.handleUserInfo((UserInfo)object);
    }

    public void handleUserInfo(UserInfo userInfo){
        this.presenter.view.setUserInfo(userInfo);
    }
}
