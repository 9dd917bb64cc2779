/*
 * Connects StopProfitAndLossActivity to the price, product and trade data calls. loadPrices starts
 * two separate requests, one for the handicap and one for the five-level prices. loadProduct
 * fetches product data for an instrument, and submitStopLoss sends stop-loss and stop-profit
 * settings along with account identifiers from AuthManager. Each result goes through a handle
 * method to the matching setter on the activity.
 */
package com.zlw.superbroker.view.trade.view.stop;

import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.comm.CommRequests;
import com.zlw.superbroker.data.comm.model.FFProductModel;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.FivePriceModel;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.StopLossAndStopProfitModel;

public class StopProfitAndLossPresenter {
    /**
     * Set once in the constructor; every handler writes its result into this activity.
     */
    StopProfitAndLossActivity activity;

    public StopProfitAndLossPresenter(StopProfitAndLossActivity activity) {
        this.activity = activity;
    }

    void loadPrices(String instrumentId) {
        // The two price requests are subscribed separately, and nothing here orders their
        // responses relative to each other.
        PriceApi.getHandicap2(instrumentId)
                .subscribe(new LoadDataSubscriber<HandicapModel>() {
                    @Override
                    public void onNext(HandicapModel model) {
                        handleHandicap(model);
                    }
                });

        PriceApi.getFivePrice2(instrumentId)
                .subscribe(new LoadDataSubscriber<FivePriceModel>() {
                    @Override
                    public void onNext(FivePriceModel model) {
                        handleFivePrice(model);
                    }
                });
    }

    void loadProduct(String instrumentId) {
        CommRequests.fetchFfProduct(instrumentId)
                .subscribe(new LoadDataSubscriber<FFProductModel>() {
                    @Override
                    public void onNext(FFProductModel model) {
                        handleProduct(model);
                    }
                });
    }

    void submitStopLoss(String instrumentId, int stop_loss, double loss_price, int loss_vol_limit, double loss_range,
                        int stop_profit, int profit_vol_limit, double profit_price, int vol_limit, double vol) {

        // The account values are read from AuthManager at call time, with getUid's result cast to
        // int. The remaining arguments are forwarded in the declared order, which must match
        // updateStopLoss's parameter list.
        TradeApi.updateStopLoss((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc(), instrumentId,
                stop_loss, loss_price, loss_vol_limit, loss_range, stop_profit, profit_vol_limit, profit_price, vol_limit, vol)
                .subscribe(new LoadDataSubscriber<StopLossAndStopProfitModel>() {
                    @Override
                    public void onNext(StopLossAndStopProfitModel model) {
                        handleStopLossAndProfit(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.showError(e);
                    }
                });
    }

    /**
     * Like the handlers below, this passes the model to the activity unchanged.
     */
    public void handleHandicap(HandicapModel model) {
        activity.setHandicap(model);
    }

    public void handleFivePrice(FivePriceModel model) {
        activity.setFivePrice(model);
    }

    public void handleProduct(FFProductModel model) {
        activity.setProduct(model);
    }

    public void handleStopLossAndProfit(StopLossAndStopProfitModel model) {
        activity.setStopLossAndProfit(model);
    }
}
