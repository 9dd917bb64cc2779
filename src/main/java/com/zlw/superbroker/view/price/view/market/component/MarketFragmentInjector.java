/*
 * Declares the one call that fills a MarketFragment's injected members and returns the same
 * fragment.
 */
package com.zlw.superbroker.view.price.view.market.component;

import com.zlw.superbroker.view.price.view.market.MarketFragment;

public interface MarketFragmentInjector {
  MarketFragment inject(MarketFragment target);
}
