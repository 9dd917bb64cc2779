package com.zlw.superbroker.view.trade.view.order.fforder.market.injection;

import com.zlw.superbroker.view.trade.view.order.fforder.market.MarketOrderFragment;

/**
 * Dagger 对应的Component
 */
public interface MarketOrderInjector {

  /**
   * 注入对应的UI对象
   * @param fragment 注入目标
   * @return 注入后的 fragment
   */
  MarketOrderFragment injectMembers(MarketOrderFragment fragment);
}
