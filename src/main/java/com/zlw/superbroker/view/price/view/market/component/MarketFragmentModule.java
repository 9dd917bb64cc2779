/*
 * Creates a MarketPresenter for the fragment given at construction. Each call to provideMarketPage
 * makes a new instance.
 */
package com.zlw.superbroker.view.price.view.market.component;

import com.zlw.superbroker.view.price.view.market.MarketFragment;
import com.zlw.superbroker.view.price.view.market.MarketPresenter;

public class MarketFragmentModule {
  private MarketFragment fragment;

  public MarketFragmentModule(MarketFragment fragment) {
    this.fragment = fragment;
  }

  MarketPresenter provideMarketPage() {
    return new MarketPresenter(fragment);
  }
}
