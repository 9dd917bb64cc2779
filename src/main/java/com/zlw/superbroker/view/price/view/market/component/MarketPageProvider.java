/*
 * Adapts MarketFragmentModule to Dagger's Factory interface. get delegates to provide, which asks
 * the module for a new presenter on every call.
 */
package com.zlw.superbroker.view.price.view.market.component;

import com.zlw.superbroker.view.price.view.market.MarketPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketPageProvider implements Factory<MarketPresenter> {
  private final MarketFragmentModule module;

  public MarketPageProvider(MarketFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MarketPresenter get() {
    return provide();
  }

  public MarketPresenter provide() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMarketPage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarketPresenter> create(MarketFragmentModule module) {
    return new MarketPageProvider(module);
  }
}
