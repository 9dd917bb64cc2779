/*
 * Completes the uploadAvatar request. Loading is hidden on both success and error, errors go to
 * showError, and a successful upload's message text is given to the view as the new avatar URL.
 */
package com.zlw.superbroker.view.me.view.info;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.UploadAvatarResult;
import com.zlw.superbroker.data.auth.request.UpdateUserInfoRequest;

class UploadAvatarSubscriber extends MvpPresenter<MyInfoView>.LoadingSubscriber<UploadAvatarResult>{
    final MyInfoPresenter presenter;
    UploadAvatarSubscriber(MyInfoPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }
    @Override
    public void onNext(UploadAvatarResult object) {
        this.handleUploadResult(object);
    }
    @Override
    public void onError(Throwable throwable) {
        this.presenter.hideLoading();
        this.presenter.showError(throwable);
    }
    public void handleUploadResult(UploadAvatarResult uploadAvatarResult){
        this.presenter.hideLoading();
        // Only a state of 100 updates the view; any other state just leaves loading hidden. The
        // msg value is what gets passed on as the URL.
        if(uploadAvatarResult.getState() == 100) {
            UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
            updateUserInfoRequest.setAvatar(uploadAvatarResult.getMsg());
            this.presenter.view.setAvatarUrl(uploadAvatarResult.getMsg());
        }
    }

}
