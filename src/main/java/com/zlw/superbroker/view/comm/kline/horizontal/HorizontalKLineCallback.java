/*
 * Presenter subclass whose three result callbacks (k-line page, trading times, locally held
 * k-lines) forward to the fragment given at construction, so results reported through them reach
 * that fragment's chart.
 */
package com.zlw.superbroker.view.comm.kline.horizontal;

import com.zlw.superbroker.data.price.model.PriceKLinesModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.view.comm.kline.KLinePresenter;

public class HorizontalKLineCallback extends KLinePresenter {

    HorizontalKLineFragment fragment;

    public HorizontalKLineCallback(HorizontalKLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setKline(PriceKLinesModel price) {
        fragment.setKline(price);
    }

    @Override
    public void setTradeTime(TradeTimeModel tradeTime) {
        fragment.setTradeTime(tradeTime);
    }

    @Override
    public void setKlineFromMemory(PriceKLinesModel price) {
        fragment.setKlineFromMemory(price);
    }
}
