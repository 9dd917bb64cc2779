/*
 * Loads trade times and bars for a chart and hands each result to the KLineView callbacks that a
 * subclass implements. Each load subscribes to a NetClouds or PriceApi observable with a
 * LoadDataSubscriber, and its onNext converts bar dates with TimeOffsetUtils.toLocalMillis before
 * delivering them. Full and history loads end in setKline, while memory and cached loads end in
 * setKlineFromMemory. Trade times come from PriceCache first, and the network is used only when
 * the cache has none. The class keeps no state of its own.
 */
package com.zlw.superbroker.view.comm.kline;

import com.zlw.superbroker.base.comm.NetClouds;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;

import java.util.List;

/**
 * KLine 页面基础Presenter
 */
public abstract class KLinePresenter implements KLineView {

    /**
     * 加载交易时间
     *
     * @param instrumentId 合约代码
     * @param exchangeId   交易所代码
     */
    public void loadTradeTimes(String instrumentId, String exchangeId) {
        // A null result here means the instrument is not cached, so the request below runs.
        TradeTimeModel tradeTimeModel = PriceCache.TradeTimeCache.getTradeTime(instrumentId);
        if (tradeTimeModel != null) {
            setTradeTime(tradeTimeModel);
        } else {
            NetClouds.getTradeTimes(instrumentId, exchangeId).subscribe(new LoadDataSubscriber<TradeTimeModel>() {
                @Override
                public void onNext(TradeTimeModel tradeTimeModel) {
                    setTradeTime(tradeTimeModel);
                }
            });
        }
    }

    /**
     * @param end 结束时间，-1 表示当前时间
     */
    public void loadKLines(String instrumentId, String exchangeId, int period, long end) {
        // An end of -1 stands for now, so loadKLines(id, ex, 60, -1) asks for bars ending at
        // System.currentTimeMillis().
        PriceApi.getFFKLines2(instrumentId, exchangeId, period, end == -1 ? System.currentTimeMillis() : end).subscribe(new LoadDataSubscriber<PriceKLinesModel>() {
            @Override
            public void onNext(PriceKLinesModel priceKLinesModel) {
                // Every bar's date is rewritten in place to local millis, so the view only ever
                // sees converted times.
                for (PriceKLinesModel.KLinesModel kLinesModel : priceKLinesModel.getData()) {
                    kLinesModel.setDate(TimeOffsetUtils.toLocalMillis(kLinesModel.getDate()));
                }
                setKline(priceKLinesModel);
            }
        });
    }

    /**
     * 从memory端获取k线数据
     */
    public void loadKLinesFromMemory(String instrumentId, String exchangeId) {
        PriceApi.getFFKLinesFromMemory2(instrumentId, exchangeId).subscribe(new LoadDataSubscriber<PriceKLinesModel>() {
            @Override
            public void onNext(PriceKLinesModel priceKLinesModel) {
                List<PriceKLinesModel.KLinesModel> data = priceKLinesModel.getData();
                // Only the first bar's date is converted; null or empty data reaches the view as
                // null, so setKlineFromMemory must accept null.
                if (data != null && data.size() > 0) {
                    PriceKLinesModel.KLinesModel kLinesModel = data.get(0);
                    kLinesModel.setDate(TimeOffsetUtils.toLocalMillis(kLinesModel.getDate()));
                    setKlineFromMemory(priceKLinesModel);
                } else {
                    setKlineFromMemory(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request also reports null, so the view handles an error the same way as
                // an empty result.
                setKlineFromMemory(null);
            }
        });
    }

    /**
     * 加载最新的行情数据
     *
     * @param endTime 结束时间，-1 表示当前时间
     */
    public void loadLatestKLines(String instrumentCode, String klineType, int klineLimit, long endTime) {
        // The same -1 means now; klineLimit is passed to the API unchanged.
        PriceApi.getFEHistoryKLines2(instrumentCode, klineType, klineLimit, endTime == -1 ? System.currentTimeMillis() : endTime).subscribe(new LoadDataSubscriber<PriceKLinesModel>() {
            @Override
            public void onNext(PriceKLinesModel priceKLinesModel) {
                for (PriceKLinesModel.KLinesModel kLinesModel : priceKLinesModel.getData()) {
                    kLinesModel.setDate(TimeOffsetUtils.toLocalMillis(kLinesModel.getDate()));
                }
                setKline(priceKLinesModel);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the base subscriber runs; the view gets no callback.
                super.onError(e);
            }
        });
    }

    /**
     * Takes no end time; dates are converted only when data is non-null, and the model is passed
     * on even when its data is null.
     */
    public void loadKLinesCached(String instrumentId, String klineType) {
        PriceApi.getFEKLines2(instrumentId, klineType).subscribe(new LoadDataSubscriber<PriceKLinesModel>() {
            @Override
            public void onNext(PriceKLinesModel priceKLinesModel) {
                List<PriceKLinesModel.KLinesModel> data = priceKLinesModel.getData();
                if (data != null) {
                    for (PriceKLinesModel.KLinesModel kLinesModel : data) {
                        kLinesModel.setDate(TimeOffsetUtils.toLocalMillis(kLinesModel.getDate()));
                    }
                }
                setKlineFromMemory(priceKLinesModel);
            }
        });
    }
}
