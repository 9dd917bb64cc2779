/*
 * Handles the foreign balance reply for a LightOrderPresenter. It shows the balance entry on that
 * presenter's view and then starts the light load, so the two requests run one after the other.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view.light;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;

class BalanceSubscriber extends MvpPresenter<LightOrderView>.LoadingSubscriber<ForeignBalanceModel> {
    final LightOrderPresenter presenter;

    /**
     * 关联一个presenter
     *
     * @param presenter 宿主
     */
    BalanceSubscriber(LightOrderPresenter presenter) {
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(ForeignBalanceModel data) {
        handleBalance((ForeignBalanceModel) data);
    }


    public void handleBalance(ForeignBalanceModel data) {
        // A null reply or an empty data entry stops here, and loadLight is then never called.
        if(data != null && data.getData() != null )    {
            ((LightOrderView) presenter.view).setBalance(data.getData() );
            presenter.loadLight();
        }
    }
}
