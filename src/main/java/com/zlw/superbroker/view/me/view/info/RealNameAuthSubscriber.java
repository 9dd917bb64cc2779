/*
 * Handles the real-name authentication lookup from loadRealNameAuthInfo. Any non-null result calls
 * the view's setIsRealName without reading the result's content, and a null result changes
 * nothing.
 */
package com.zlw.superbroker.view.me.view.info;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;

class RealNameAuthSubscriber extends MvpPresenter<MyInfoView>.LoadingSubscriber<RealNameAuthInfoResult>{
    final MyInfoPresenter presenter;
    RealNameAuthSubscriber(MyInfoPresenter presenter) {
        // Makes the presenter the enclosing instance of LoadingSubscriber.
        presenter.super();
        this.presenter = presenter;
    }
    @Override
    public void onNext(RealNameAuthInfoResult object) {
        this.handleRealNameResult(object);
    }

    public void handleRealNameResult(RealNameAuthInfoResult realNameAuthInfoResult){
        if(realNameAuthInfoResult != null){
            this.presenter.view.setIsRealName();
        }
    }

}
