/*
 * Receives the result of an FF setting update. It reports success or failure to the presenter's
 * view and logs each outcome under the "superbroker" tag.
 */
package com.zlw.superbroker.view.me.view.setting.b;

import android.util.Log;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.setting.model.FFKlineSettingModel;
import com.zlw.superbroker.view.me.view.setting.a.FFKLineSettingView;

class FFKLineSettingUpdateObserver
        extends MvpPresenter<FFKLineSettingView>.LoadingSubscriber<FFKlineSettingModel> {
    private final FFKLineSettingPresenter presenter;

    FFKLineSettingUpdateObserver(FFKLineSettingPresenter presenter) {
        // The qualified super call makes the given presenter the enclosing instance of the inner
        // LoadingSubscriber, the same presenter whose view is read later.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(FFKlineSettingModel value) {
        // Unlike the FE observer, this one notifies the view before it logs.
        presenter.view.setUpdateKLineSettingSuccess();
        Log.d("superbroker","updateKLineSetting success ! ");
    }

    @Override
    public void onError(Throwable e) {
        // The inherited error handling runs first; only then is the failure logged and reported to
        // the view.
        super.onError(e);
        Log.d("superbroker","updateKLineSetting fail ! ");
        presenter.view.setUpdateKLineSettingFail();
    }
}
