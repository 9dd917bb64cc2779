/*
 * Receives the current user's info from loadUserInfo and passes each emitted value to the
 * presenter's view through setUserInfo.
 */
package com.zlw.superbroker.view.me.view.info;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.UserInfo;

class GetUserInfoSubscriber extends MvpPresenter<MyInfoView>.ErrorLoggingSubscriber<UserInfo>{
    final MyInfoPresenter presenter;
    GetUserInfoSubscriber(MyInfoPresenter presenter) {
        // Binds the presenter as the enclosing instance of the inner base class.
        presenter.super();
        this.presenter = presenter;
    }
    @Override
    public void onNext(UserInfo object){
        this.handleUserInfo(object);
    }

    public void handleUserInfo(UserInfo userInfo){
        this.presenter.view.setUserInfo(userInfo);
    }
}
