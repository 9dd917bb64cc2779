/*
 * Receives the result of an FF setting reset and tells the presenter's view that it succeeded.
 */
package com.zlw.superbroker.view.me.view.setting.b;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.setting.model.FFKlineSettingModel;
import com.zlw.superbroker.view.me.view.setting.a.FFKLineSettingView;

class FFKLineSettingResetObserver
        extends MvpPresenter<FFKLineSettingView>.LoadingSubscriber<FFKlineSettingModel> {
    private final FFKLineSettingPresenter presenter;

    FFKLineSettingResetObserver(FFKLineSettingPresenter presenter) {
        // The qualified super call makes the given presenter the enclosing instance of the inner
        // LoadingSubscriber.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(FFKlineSettingModel value) {
        // There is no onError override here, so a failure goes only to the inherited handling.
        presenter.view.setResetKLineSettingSuccess();
    }
}
