/*
 * Fetches trading sessions and time-sharing price lines for a code and passes the results to the
 * abstract TsLineView callbacks, which subclasses route to a screen. Trade times come from
 * PriceCache when it has them and otherwise from the network. Price lines always come from the
 * network, and their timestamps are converted before delivery.
 */
package com.zlw.superbroker.view.comm.tsline;

import com.zlw.superbroker.base.comm.NetClouds;
import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.price.model.PriceTsLineModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;

/**
 * Time sharing line data loader
 */
public abstract class TsLineDataLoader implements TsLineView {

    public void loadTradeTime(String code) {
        TradeTimeModel timeModel = PriceCache.TradeTimeCache.getTradeTime(code);
        // On a cache hit setTradeTime runs at once, before loadTradeTime returns; on a miss it
        // runs later, when the request emits.
        if (timeModel != null) {
            setTradeTime(timeModel);
        } else {
            NetClouds.getTradeTimes(code, "ff").subscribe(new LoadDataSubscriber<TradeTimeModel>() {

                @Override
                public void onNext(TradeTimeModel tradeTimeModel) {
                    handleTradeTime(tradeTimeModel);
                }

                public void handleTradeTime(TradeTimeModel tradeTimeModel) {
                    setTradeTime(tradeTimeModel);
                }
            });
        }
    }

    public void loadPriceTsLine(String code, String interval) {
        PriceApi.getFFTsKLines2(code, interval).subscribe(new LoadDataSubscriber<PriceTsLineModel>() {

            @Override
            public void onNext(PriceTsLineModel o) {
                handlePriceTsLine(o);
            }

            public void handlePriceTsLine(PriceTsLineModel priceTsLine) {

                // Each entry's date is rewritten in place with TimeOffsetUtils.toLocalMillis
                // before showPriceTsLine sees the model.
                for (PriceTsLineModel.DataEntity dataEntity : priceTsLine.getData()) {
                    dataEntity.setDate(TimeOffsetUtils.toLocalMillis(dataEntity.getDate()));
                }
                showPriceTsLine(priceTsLine);
            }
        });
    }
}
