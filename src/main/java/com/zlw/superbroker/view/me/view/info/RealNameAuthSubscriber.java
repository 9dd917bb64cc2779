package com.zlw.superbroker.view.me.view.info;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;

class RealNameAuthSubscriber extends MvpPresenter<MyInfoView>.LoadingSubscriber<RealNameAuthInfoResult>{
    final MyInfoPresenter presenter;
    RealNameAuthSubscriber(MyInfoPresenter param1) {
        param1.super();
        this.presenter = param1;
    }
    @Override
    public void onNext(RealNameAuthInfoResult object) {
        this.handleRealNameResult((RealNameAuthInfoResult)object);
    }

    public void handleRealNameResult(RealNameAuthInfoResult realNameAuthInfoResult){
        if(realNameAuthInfoResult != null){
            this.presenter.view.setIsRealName();
        }
    }

}
