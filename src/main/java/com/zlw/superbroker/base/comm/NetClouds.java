/*
 * Wraps PriceApi calls in Rx Observables, filling in the user id (cast to int) and lc from
 * AuthManager. Trade-time results are converted and cached inside the stream, so conversion and
 * caching happen only when a subscriber receives the model.
 */
package com.zlw.superbroker.base.comm;

import com.zlw.superbroker.comm.common.TimeOffsetUtils;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.price.PriceApi;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.price.model.OptionalReturnModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.data.price.model.body.PutAddOptionalBodyModel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 网络请求
 */

public class NetClouds {

    /**
     * 删除自选
     *
     * @param cod  商品代码
     * @param bc 业务类型
     */
    public static Observable<OptionalReturnModel> deleteOptional(String cod, String bc) {
        // Uid and lc are read when this method is called, not at subscription.
        return PriceApi.deleteOptional2(cod, (int) AuthManager.getUid(), AuthManager.getLc(), bc);
    }

    /**
     * 添加自选
     *
     * @param code 外汇id
     * @param bc  外汇业务系列
     */
    public static Observable<OptionalReturnModel> addOptional(String code, String bc) {
        // Unlike deleteOptional, uid, lc and bc travel together in the PutAddOptionalBodyModel
        // body, while code is passed separately.
        int uid = (int) AuthManager.getUid();
        return PriceApi.addOptional2(code, new PutAddOptionalBodyModel(uid, AuthManager.getLc(), bc));
    }

    /**
     * 获取交易市场交易时间段
     */
    public static Observable<TradeTimeModel> getTradeTimes(String code, String bc) {
        Observable<TradeTimeModel> observable = null;
        // Only "ff" and "fe" are handled; any other bc returns null, so callers must check before
        // subscribing.
        switch (bc) {
            case "ff":
                observable = PriceApi.getFFTradeTimes2(code).map(new Func1<TradeTimeModel, TradeTimeModel>() {
                    @Override
                    public TradeTimeModel call(TradeTimeModel model) {
                        // Each open and close time is rewritten in place with
                        // TimeOffsetUtils.toLocalMillis, and the converted model is stored in
                        // PriceCache.TradeTimeCache under code; a null model passes through
                        // uncached.
                        if (model != null) {
                            for (List<TradeTimeModel.TradeTime> tradeTimes : model.getData()) {
                                for (TradeTimeModel.TradeTime time : tradeTimes) {
                                    time.setCloseTime(TimeOffsetUtils.toLocalMillis(time.getCloseTime()));
                                    time.setOpenTime(TimeOffsetUtils.toLocalMillis(time.getOpenTime()));
                                }
                            }
                            PriceCache.TradeTimeCache.putTradeTime(code, model);
                        }
                        return model;
                    }
                });
                break;
            case "fe":
                // Same conversion and caching as the ff branch, differing only in the endpoint; a
                // change to one mapping must be repeated here.
                observable = PriceApi.getFETradeTimes2(code).map(new Func1<TradeTimeModel, TradeTimeModel>() {
                    @Override
                    public TradeTimeModel call(TradeTimeModel model) {
                        if (model != null) {
                            for (List<TradeTimeModel.TradeTime> tradeTimes : model.getData()) {
                                for (TradeTimeModel.TradeTime time : tradeTimes) {
                                    time.setCloseTime(TimeOffsetUtils.toLocalMillis(time.getCloseTime()));
                                    time.setOpenTime(TimeOffsetUtils.toLocalMillis(time.getOpenTime()));
                                }
                            }
                            PriceCache.TradeTimeCache.putTradeTime(code, model);
                        }
                        return model;
                    }
                });
                break;
        }
        return observable;
    }
}
