package com.zlw.superbroker.data.trade.model.mq;

import com.zlw.superbroker.data.price.model.TradeInfo;

import java.util.List;

/**
 * Trade history: MQ op "gethistradeflash" and the historyTrade reply.
 */
public class TradeFlashModel {

    private List<TradeInfo> data;

    public List<TradeInfo> getData() {
        return data;
    }
}
