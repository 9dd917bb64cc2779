package com.zlw.superbroker.view.comm.tsline.vertical;

import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.FivePriceModel;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.price.model.PriceTsLineModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ReturnModel;
import com.zlw.superbroker.view.comm.tsline.TsLineDataLoader;

/**
 * Presenter for the vertical time-sharing fragment: loads the trade times and the minute line
 * (TsLineDataLoader), the five prices, the handicap and the conditions, and sends condition
 * orders drawn on the chart. Each result goes to the fragment's matching method.
 */
public class VerticalTsLinePresenter extends TsLineDataLoader {

    private VerticalTsLineFragment fragment;

    public VerticalTsLinePresenter(VerticalTsLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showPriceTsLine(PriceTsLineModel model) {
        fragment.showPriceTsLine(model);
    }

    @Override
    public void setTradeTime(TradeTimeModel model) {
        fragment.setTradeTime(model);
    }

    void loadTsLine(String code, String interval) {
        loadPriceTsLine(code, interval);
    }

    void loadFivePrice(String code) {
        PriceApi.getFivePrice2(code).subscribe(new LoadDataSubscriber<FivePriceModel>() {
            @Override
            public void onNext(FivePriceModel model) {
                fragment.setFivePrice(model);
            }
        });
    }

    void loadHandicap(String code) {
        PriceApi.getHandicap2(code).subscribe(new LoadDataSubscriber<HandicapModel>() {
            @Override
            public void onNext(HandicapModel model) {
                fragment.setHandicap(model);
            }
        });
    }

    /**
     * The cached conditions, only for a user with a futures account.
     */
    void loadCondition() {
        if (AuthManager.hasFfAid()) {
            fragment.setCondition(TradeCache.ConditionCache.getCondition());
        }
    }

    /**
     * Same request as VerticalKLinePresenter.submitOrder; on success the order line is cleared.
     */
    void submitOrder(String instrumentId, String contractVersion, String builtinse, int priceType, double orderPrice,
                     int entrustType, double triggerPrice, String orderValue, int entrustAmount, int validityType) {
        TradeApi.conditionOrder((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc(), instrumentId,
                contractVersion, builtinse, priceType, orderPrice, entrustType, triggerPrice, orderValue,
                entrustAmount, validityType)
                .subscribe(new LoadDataSubscriber<ReturnModel>() {
                    @Override
                    public void onNext(ReturnModel model) {
                        fragment.onReturnEvent(model);
                    }
                });
    }
}
