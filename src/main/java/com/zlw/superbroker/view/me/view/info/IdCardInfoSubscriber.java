package com.zlw.superbroker.view.me.view.info;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.GetIdCardImgInfoResult;

class IdCardInfoSubscriber extends MvpPresenter<MyInfoView>.LoadingSubscriber<GetIdCardImgInfoResult>{
    final MyInfoPresenter presenter;
    IdCardInfoSubscriber(MyInfoPresenter param1) {
        param1.super();
        this.presenter = param1;
    }
    @Override
    public void onNext(GetIdCardImgInfoResult object) {
        this.handleIdCardResult((GetIdCardImgInfoResult)object);
    }

    public void handleIdCardResult(GetIdCardImgInfoResult getIdCardImgInfoResult){
        if(getIdCardImgInfoResult != null){
            this.presenter.view.setIsIdCardInfo(getIdCardImgInfoResult.getData().getStatus());
        }
    }

}
