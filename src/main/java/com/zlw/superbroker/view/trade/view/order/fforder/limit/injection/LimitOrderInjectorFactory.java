/*
 * Dagger factory that produces a LimitOrderPresenter on each get by delegating to the module's
 * provideInjector.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.limit.injection;

import com.zlw.superbroker.view.trade.view.order.fforder.limit.LimitOrderPresenter;

public final class LimitOrderInjectorFactory implements dagger.internal.Factory<LimitOrderPresenter> {
  private final LimitOrderModule module;

  public LimitOrderInjectorFactory(LimitOrderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LimitOrderPresenter get() {
    return createInjector();
  }

  public LimitOrderPresenter createInjector() {
    // A null presenter from the module becomes a NullPointerException carrying this message,
    // instead of being handed to the fragment.
    return dagger.internal.Preconditions.checkNotNull(module.provideInjector(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<LimitOrderPresenter> create(LimitOrderModule module) {
    return new LimitOrderInjectorFactory(module);
  }
}
