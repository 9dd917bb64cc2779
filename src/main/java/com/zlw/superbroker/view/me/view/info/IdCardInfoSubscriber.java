/*
 * Handles the ID-card image info result from loadIdCardInfo. A non-null result's data status is
 * passed to the view's setIsIdCardInfo, and a null result is ignored.
 */
package com.zlw.superbroker.view.me.view.info;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.GetIdCardImgInfoResult;

class IdCardInfoSubscriber extends MvpPresenter<MyInfoView>.LoadingSubscriber<GetIdCardImgInfoResult>{
    final MyInfoPresenter presenter;
    IdCardInfoSubscriber(MyInfoPresenter presenter) {
        // Makes the presenter the enclosing instance of LoadingSubscriber.
        presenter.super();
        this.presenter = presenter;
    }
    @Override
    public void onNext(GetIdCardImgInfoResult object) {
        this.handleIdCardResult(object);
    }

    public void handleIdCardResult(GetIdCardImgInfoResult getIdCardImgInfoResult){
        if(getIdCardImgInfoResult != null){
            this.presenter.view.setIsIdCardInfo(getIdCardImgInfoResult.getData().getStatus());
        }
    }

}
