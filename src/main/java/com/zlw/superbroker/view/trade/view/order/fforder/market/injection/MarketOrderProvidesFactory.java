/*
 * Adapts MarketOrderModule.provideInjector to Dagger's Factory interface: get() delegates to
 * createInjector, which calls the module and throws NullPointerException if it returns null.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.market.injection;

import com.zlw.superbroker.view.trade.view.order.fforder.market.MarketOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates {@link MarketOrderPresenter} instances from a {@link MarketOrderModule}.
 */
public final class MarketOrderProvidesFactory implements Factory<MarketOrderPresenter> {
  private final MarketOrderModule module;

  public MarketOrderProvidesFactory(MarketOrderModule module) {
    // The assert only runs when JVM assertions are enabled; otherwise a null module fails later,
    // on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MarketOrderPresenter get() {
    return createInjector();
  }

  public MarketOrderPresenter createInjector() {
    return Preconditions.checkNotNull(
        module.provideInjector(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarketOrderPresenter>
      create(MarketOrderModule module) {
    return new MarketOrderProvidesFactory(module);
  }

}
