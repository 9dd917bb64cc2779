/*
 * Presenter for the vertical K-line screen: it relays chart, trade-time and condition data to its
 * fragment and starts network loads whose results come back through the same fragment setters.
 * Each load method subscribes a LoadDataSubscriber to a PriceApi or TradeApi call, casts the
 * emitted object to the expected model and forwards it. Failures go to the subscriber's base
 * onError, and the handicap load also logs them.
 */
package com.zlw.superbroker.view.comm.kline.vertical;

import android.util.Log;

import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.model.FivePriceModel;
import com.zlw.superbroker.data.price.model.ForeignTickPriceListModel;
import com.zlw.superbroker.data.price.model.HandicapModel;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ConditionModel;
import com.zlw.superbroker.data.trade.model.ReturnModel;
import com.zlw.superbroker.view.comm.kline.KLinePresenter;

public class VerticalKLinePresenter extends KLinePresenter {
    /**
     * Set once by the constructor; every setter and every load result is forwarded to this
     * fragment.
     */
    VerticalKLineFragment fragment;

    public VerticalKLinePresenter(VerticalKLineFragment fregment) {
        this.fragment = fregment;
    }

    @Override
    public void setKline(PriceKLinesModel priceModels) {
        fragment.setKline(priceModels);
    }

    @Override
    public void setTradeTime(TradeTimeModel tradeTimeModel) {
        fragment.setTradeTime(tradeTimeModel);
    }

    @Override
    public void setKlineFromMemory(PriceKLinesModel priceModels) {
        fragment.setKlineFromMemory(priceModels);
    }

    public void setCondition(ConditionModel condition) {
        fragment.setCondition(condition);
    }

    /**
     * Reads the cached condition only when AuthManager.hasFfAid() is true; otherwise the fragment
     * receives nothing.
     */
    void loadCondition() {
        if (AuthManager.hasFfAid()) {
            setCondition(TradeCache.ConditionCache.getCondition());
        }
    }

    void submitOrder(String instrumentId, String contractVersion, String builtinse, int priceType, double orderPrice, int entrustType, double triggerPrice, String orderValue, int entrustAmount, int validityType) {
        // The uid is narrowed to int before sending. On success the fragment's order input is
        // cleared, while errors get only the base subscriber handling.
        TradeApi
            .conditionOrder((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc(), instrumentId, contractVersion,
                    builtinse, priceType, orderPrice, entrustType, triggerPrice, orderValue, entrustAmount, validityType)
            .subscribe(new LoadDataSubscriber() {
                @Override
                public void onNext(Object o) {
                    // The emitted object must be a ReturnModel, or the cast throws
                    // ClassCastException.
                    handleResult((ReturnModel)o);
                }

                public void handleResult(ReturnModel model) {
                    fragment.clearOrderInput();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
    }

    public void setHandicap(HandicapModel model) {
        fragment.setHandicap(model);
    }

    void loadHandicap(String code) {
        // Results go through setHandicap, so the fragment is updated the same way as by a direct
        // call.
        PriceApi.getHandicap2(code).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((HandicapModel)o);
            }

            public void handleResult(HandicapModel model) {
                Log.d("VerticalKLinePresenter", "onNext: ");
                setHandicap(model);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the error text is logged under the
                // presenter's tag.
                super.onError(e);

                Log.d("VerticalKLinePresenter", "onError: " + e.toString());
            }
        });
    }

    public void setForeignTick(ForeignTickPriceListModel model) {
        fragment.setForeignTick(model);
    }

    void loadForeignTick(String code) {
        // There is no onError override here, so failures get only LoadDataSubscriber's default
        // handling.
        PriceApi.getFELastTickPrice(code).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((ForeignTickPriceListModel)o);
            }

            public void handleResult(ForeignTickPriceListModel model) {
                setForeignTick(model);
            }
        });
    }

    public void setFivePrice(FivePriceModel model) {
        fragment.setFivePrice(model);
    }

    void loadFivePrice(String code) {
        // Same pattern as loadForeignTick: the result is cast to FivePriceModel and handed to
        // setFivePrice.
        PriceApi.getFivePrice2(code).subscribe(new LoadDataSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResult((FivePriceModel)o);
            }

            public void handleResult(FivePriceModel model) {
                setFivePrice(model);
            }
        });
    }
}
