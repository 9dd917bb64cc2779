/*
 * Receives the result of an FE setting reset and tells the presenter's view that it succeeded.
 */
package com.zlw.superbroker.view.me.view.setting.b;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.setting.model.FEKlineSettingModel;
import com.zlw.superbroker.view.me.view.setting.a.FEKLineSettingView;

class FEKLineSettingResetObserver
        extends MvpPresenter<FEKLineSettingView>.LoadingSubscriber<FEKlineSettingModel> {
    private final FEKLineSettingPresenter presenter;

    FEKLineSettingResetObserver(FEKLineSettingPresenter presenter) {
        // The qualified super call makes the given presenter the enclosing instance of the inner
        // LoadingSubscriber.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(FEKlineSettingModel value) {
        // There is no onError override here, so a failure goes only to the inherited handling.
        presenter.view.setResetKLineSettingSuccess();
    }
}
