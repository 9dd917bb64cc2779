/*
 * Callbacks through which loaded price lines and trading sessions reach whatever displays them.
 */
package com.zlw.superbroker.view.comm.tsline;

import com.zlw.superbroker.data.price.model.PriceTsLineModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;

/**
 * View Interface
 */
public interface TsLineView {
    void showPriceTsLine(PriceTsLineModel model);
    void setTradeTime(TradeTimeModel model);
}
