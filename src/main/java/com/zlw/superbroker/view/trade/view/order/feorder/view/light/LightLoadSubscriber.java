/*
 * Receives the FeFTResult light load for a LightOrderPresenter, logs it under the presenter's TAG
 * and passes it to the view's setLight. Errors are logged after the base handling.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import android.util.Log;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.FeFTResult;

class LightLoadSubscriber extends MvpPresenter<LightOrderView>.LoadingSubscriber<FeFTResult> {
    final LightOrderPresenter presenter;

    /**
     * 关联一个presenter
     *
     * @param presenter 宿主
     */
    LightLoadSubscriber(LightOrderPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(FeFTResult data) {
        handleLight((FeFTResult) data);
    }


    public void handleLight(FeFTResult data) {
        // A null reply is dropped before logging, so the toString() below never sees null.
        if(data == null) return;
        Log.d(presenter.TAG, "loadFELightn: "+data.toString());
        ((LightOrderView) presenter.view).setLight(data);
    }

    @Override
    public void onError(Throwable e) {
        // The base LoadingSubscriber handling runs first, and the message is logged after it.
        super.onError(e);
        Log.d(presenter.TAG, "onError: "+e.getMessage());
    }
}
