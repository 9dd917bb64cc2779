/*
 * Sends a conditional order and loads handicap data for a symbol, reporting results back to the
 * ConditionOrderFragment it was built with. Both subscribers are handed whatever RxBus setCallback
 * last stored, which is null if it was never called. submitOrder shows a loading dialog and passes
 * the current AuthManager account values plus the form fields to TradeApi. It hides the loading
 * state on both success and error. loadHandicap forwards each returned model through showHandicap
 * to fragment.setHandicap.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.condition;

import com.zlw.superbroker.base.subscriber.LoginAwareSubscriber;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.ReturnModel;

public class ConditionOrderPresenter {
    ConditionOrderFragment fragment;
    private RxBus callback;

    public ConditionOrderPresenter(ConditionOrderFragment fragment){
        this.fragment = fragment;
    }

    void setCallback(RxBus callback) {
        this.callback = callback;
    }

    void submitOrder(String symbol, String side, String priceMode, int volume, double price, int expiry,
                     double krjgtj1, String krjgtj2, int conditionType, int cgbs) {
        fragment.showLoadingDialog();
        // The uid is cast to int before being sent. The remaining arguments go through unchanged,
        // in the order TradeApi.conditionOrder takes them.
        TradeApi.conditionOrder((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc(), symbol,
                side, priceMode, volume, price, expiry, krjgtj1, krjgtj2, conditionType, cgbs)
                .subscribe(new LoginAwareSubscriber<ReturnModel>(callback) {
                    @Override
                    public void onNext(ReturnModel returnModel){
                        handleResult(returnModel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The parent handler runs first. The loading state is then cleared so the
                        // dialog does not stay up after a failure, and the error is shown to the
                        // user.
                        super.onError(t);
                        fragment.hideLoading();
                        fragment.showError(t);
                    }

                    public void handleResult(ReturnModel returnModel) {
                        // Loading is hidden before the result is handed on, so any work done in
                        // onOrderSubmitted happens with the dialog already dismissed.
                        fragment.hideLoading();
                        onOrderSubmitted(returnModel);
                    }
                });
    }

    void loadHandicap(String symbol){
        PriceApi.getHandicap2(symbol).subscribe(new LoginAwareSubscriber<HandicapModel>(callback) {
            @Override
            public void onNext(HandicapModel handicapModel) {
                handleHandicap(handicapModel);
            }

            public void handleHandicap(HandicapModel handicapModel){
                showHandicap(handicapModel);
            }
        });
    }

    public void showHandicap(HandicapModel handicapModel) {
        fragment.setHandicap(handicapModel);
    }

    public void onOrderSubmitted(ReturnModel returnModel) {

    }
}
