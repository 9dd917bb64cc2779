/*
 * Presenter for the card chart page: it reuses the base loaders and forwards each view callback to
 * the fragment given at construction. It also adds or removes an instrument from the optional (自选)
 * list on the server, mirrors the change into PriceCache.OptionalCache and then tells the
 * fragment. It loads past trade flash records only for the "ff" broker with a non-zero account id.
 */
package com.zlw.superbroker.view.comm.kline.card;

import com.zlw.superbroker.base.comm.NetClouds;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.price.model.OptionalReturnModel;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.mq.TradeFlashModel;
import com.zlw.superbroker.view.comm.kline.KLinePresenter;

public class KLineCardPresenter extends KLinePresenter {

    private KLineCardFragment fragment;

    public KLineCardPresenter(KLineCardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 添加自选合约
     */
    void addOptionalInstrument(String instrumentId, String exchangeId) {
        NetClouds.addOptional(instrumentId, exchangeId).subscribe(new LoadDataSubscriber<OptionalReturnModel>() {
            @Override
            public void onNext(OptionalReturnModel optionalReturnModel) {
                // The cache is updated with the id from the server reply, not the argument, before
                // the fragment is told, so the fragment already sees the new cache state.
                PriceCache.OptionalCache.addCode(optionalReturnModel.getInstrumentId());
                onOptionalAdded(optionalReturnModel);
            }

            @Override
            public void onError(Throwable e) {
                // A failure goes only to the base subscriber; the cache and fragment stay
                // unchanged.
                super.onError(e);
            }
        });
    }

    /**
     * 移除自选合约
     */
    void removeOptionalInstrument(String instrumentId, String exchangeId) {
        NetClouds.deleteOptional(instrumentId, exchangeId).subscribe(new LoadDataSubscriber<OptionalReturnModel>() {
            @Override
            public void onNext(OptionalReturnModel optionalReturnModel) {
                PriceCache.OptionalCache.removeCode(optionalReturnModel.getInstrumentId());
                onOptionalRemoved(optionalReturnModel);
            }

            @Override
            public void onError(Throwable e) {
                // As with adding, a failed removal leaves the cache untouched and the fragment
                // uninformed.
                super.onError(e);
            }
        });
    }

    void loadTradeFlash(String broker, String instrumentId) {
        // Any other broker, or null, does nothing, since "ff".equals(null) is false.
        if ("ff".equals(broker)) {
            long aid = AuthManager.getFfAid();
            // An aid of 0 means there is no account id, so no request is sent.
            if (aid != 0) {
                // The uid and aid are narrowed from long to int for the API call; the lc value is
                // passed as is.
                TradeApi.getHisTradeFlash((int) AuthManager.getUid(), (int) aid, AuthManager.getLc(), instrumentId).subscribe(new LoadDataSubscriber<TradeFlashModel>() {
                    @Override
                    public void onNext(TradeFlashModel tradeFlashModel) {
                        onTradeFlash(tradeFlashModel);
                    }
                });
            }
        }
    }

    @Override
    public void setKline(PriceKLinesModel priceKLinesModel) {
        fragment.setKline(priceKLinesModel);
    }

    @Override
    public void setTradeTime(TradeTimeModel tradeTimeModel) {
        fragment.setTradeTime(tradeTimeModel);
    }

    @Override
    public void setKlineFromMemory(PriceKLinesModel klinesModel) {
        fragment.setKlineFromMemory(klinesModel);
    }

    public void onOptionalAdded(OptionalReturnModel optionalReturnModel) {
        fragment.onOptionalAdded(optionalReturnModel);
    }

    public void onOptionalRemoved(OptionalReturnModel optionalRemoveReturnModel) {
        fragment.onOptionalRemoved(optionalRemoveReturnModel);
    }

    public void onTradeFlash(TradeFlashModel tradeFlashModel) {
        // Trade flash results go to setHisTradeFlashModels, the only flash callback on the
        // fragment.
        fragment.setHisTradeFlashModels(tradeFlashModel);
    }
}
