/*
 * Holds the fragment to inject and builds a new MarketOrderPresenter around it each time
 * provideInjector is called; any caching happens in the component, not here.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.market.injection;

import com.zlw.superbroker.view.trade.view.order.fforder.market.MarketOrderFragment;
import com.zlw.superbroker.view.trade.view.order.fforder.market.MarketOrderPresenter;

public class MarketOrderModule {
  private MarketOrderFragment fragment;

  public MarketOrderModule(MarketOrderFragment fragment) {
    this.fragment = fragment;
  }

  MarketOrderPresenter provideInjector() {
    return new MarketOrderPresenter(fragment);
  }
}
