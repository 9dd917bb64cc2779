/*
 * Carries a TradeInfo list as an event. The setter stores the list by reference, and it stays null
 * until set.
 */
package com.zlw.superbroker.view.auth.event;

import com.zlw.superbroker.data.price.model.TradeInfo;

import java.util.List;

/**
 * 外汇成交记录更新后发送此类，携带该品种的全部成交记录
 */
public class TradeInfoListEvent {
  private List<TradeInfo> tradeInfos;

  public TradeInfoListEvent() {
  }

  public List<TradeInfo> getTradeInfos() {
    return tradeInfos;
  }

  public void setTradeInfos(List<TradeInfo> tradeInfos) {
    this.tradeInfos = tradeInfos;
  }
}
