/*
 * Passes each account-info reply from the presenter's request straight to the view's
 * setAccountInfo.
 */
package com.zlw.superbroker.view.me.view.tradeaccount;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.trade.model.TradeAccountInfoModel;

class TradeAccountInfoSubscriber extends MvpPresenter<TradeAccountView>.LoadingSubscriber<TradeAccountInfoModel> {

    final TradeAccountPresenter presenter;
    TradeAccountInfoSubscriber(TradeAccountPresenter presenter) {
        // LoadingSubscriber is an inner class of MvpPresenter and needs the presenter as its
        // enclosing instance.
        presenter.super();
        this.presenter = presenter;
    }

    @Override public void onNext(TradeAccountInfoModel model) {
        onAccountInfo(model);
    }

    public void onAccountInfo(TradeAccountInfoModel infoModel) {
        presenter.view.setAccountInfo(infoModel);
    }
}
