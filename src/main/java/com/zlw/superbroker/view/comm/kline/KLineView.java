/*
 * Callbacks through which the presenters hand loaded bars and trade times to the chart page.
 */
package com.zlw.superbroker.view.comm.kline;

import com.zlw.superbroker.data.price.model.PriceKLinesModel;
import com.zlw.superbroker.data.price.model.TradeTimeModel;

public interface KLineView {

    void setKline(PriceKLinesModel priceKLinesModel);

    // 获取历史分时的交易时间数据
    void setTradeTime(TradeTimeModel tradeTimeModel);

    // 命令通知获取k线数据
    void setKlineFromMemory(PriceKLinesModel klinesModel);

}
