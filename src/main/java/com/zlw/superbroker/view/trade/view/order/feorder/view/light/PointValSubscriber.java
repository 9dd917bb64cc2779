/*
 * Receives the point value reply requested by LightOrderPresenter.loadPointVal and passes it
 * unchanged to the view's setPointVal.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.trade.model.GetPointValResultModel;

class PointValSubscriber extends MvpPresenter<LightOrderView>.LoadingSubscriber<GetPointValResultModel>{
    final LightOrderPresenter presenter;

    /**
     * 关联一个presenter
     *
     * @param presenter 宿主
     */
    PointValSubscriber(LightOrderPresenter presenter) {
        // The qualified super call makes the given presenter this subscriber's enclosing instance,
        // which LoadingSubscriber needs because it is an inner class.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(GetPointValResultModel data) {
        handlePointVal((GetPointValResultModel) data);
    }
    public void handlePointVal(GetPointValResultModel data) {
        ((LightOrderView)presenter.view).setPointVal(data);
    }
}
