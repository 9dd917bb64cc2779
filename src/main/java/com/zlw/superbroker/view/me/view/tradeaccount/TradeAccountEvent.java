package com.zlw.superbroker.view.me.view.tradeaccount;

/**
 * 交易账户切换事件: MainPresenter keeps it and opens the trade tab.
 */
public class TradeAccountEvent {
}
