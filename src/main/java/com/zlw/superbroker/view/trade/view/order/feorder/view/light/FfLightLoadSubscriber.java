/*
 * Receives the loaded FfFTResult for an FfLightPresenter, logs it and passes it unchanged to that
 * presenter's view through setFFLightn.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import android.util.Log;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.FfFTResult;

class FfLightLoadSubscriber extends MvpPresenter<FfLightView>.LoadingSubscriber<FfFTResult> {
    final FfLightPresenter presenter;

    /**
     * 关联一个presenter
     *
     * @param presenter 宿主
     */
    FfLightLoadSubscriber(FfLightPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(FfFTResult data) {
        handleFfLight((FfFTResult) data);
    }


    public void handleFfLight(FfFTResult data) {
        // toString() runs on the reply before anything else, so a null reply throws here and never
        // reaches the view.
        Log.d("222222", "onNext: "+data.toString());
        ((FfLightView) presenter.view).setFFLightn(data);
    }
}
