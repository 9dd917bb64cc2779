/*
 * Receives the reply to a light update for a LightOrderPresenter and hands it to that presenter's
 * view through setUpdateLightSuccess.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.auth.model.FeFTResult;

class LightUpdateSubscriber extends MvpPresenter<LightOrderView>.LoadingSubscriber<FeFTResult> {
    final LightOrderPresenter presenter;

    /**
     * 关联一个presenter
     *
     * @param presenter 宿主
     */
    LightUpdateSubscriber(LightOrderPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(FeFTResult data) {
        handleUpdateLight((FeFTResult) data);
    }


    /**
     * No check is made here, so any delivered reply, null included, goes to setUpdateLightSuccess.
     */
    public void handleUpdateLight(FeFTResult data) {
        ((LightOrderView) presenter.view).setUpdateLightSuccess(data);
    }

}
