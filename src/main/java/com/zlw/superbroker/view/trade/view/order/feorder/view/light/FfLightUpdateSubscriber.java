/*
 * Receives the reply to an FfLight update for an FfLightPresenter and passes it to that
 * presenter's view through showUpdateResult.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.FfFTResult;

class FfLightUpdateSubscriber extends MvpPresenter<FfLightView>.LoadingSubscriber<FfFTResult> {
    final FfLightPresenter presenter;

    /**
     * 关联一个presenter
     *
     * @param presenter 宿主
     */
    FfLightUpdateSubscriber(FfLightPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(FfFTResult data) {
        handleUpdateResult((FfFTResult) data);
    }

    /**
     * No null or content check happens here, so the view gets the reply exactly as it was
     * delivered.
     */
    public void handleUpdateResult(FfFTResult data) {
        ((FfLightView) presenter.view).showUpdateResult(data);
    }


}
