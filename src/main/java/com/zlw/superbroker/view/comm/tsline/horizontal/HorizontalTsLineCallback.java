/*
 * Receives trade-session and minute-series results as a TsLineDataLoader and passes each one
 * unchanged to the HorizontalTsLineFragment given at construction, which keeps the state and draws
 * the chart.
 */
package com.zlw.superbroker.view.comm.tsline.horizontal;

import com.zlw.superbroker.data.price.model.PriceTsLineModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;
import com.zlw.superbroker.view.comm.tsline.TsLineDataLoader;

public class HorizontalTsLineCallback extends TsLineDataLoader {
    private HorizontalTsLineFragment fragment;

    public HorizontalTsLineCallback(HorizontalTsLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showPriceTsLine(PriceTsLineModel data) {
        fragment.showPriceTsLine(data);
    }

    @Override
    public void setTradeTime(TradeTimeModel data) {
        fragment.setTradeTime(data);
    }
}
