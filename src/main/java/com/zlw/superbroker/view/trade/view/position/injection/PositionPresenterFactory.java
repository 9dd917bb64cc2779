/*
 * Adapts PositionModule to Dagger's Factory. get calls providePresenter each time and rejects a
 * null result with NullPointerException. The DoubleCheck in DaggerPositionComponent limits this to
 * one call per component.
 */
package com.zlw.superbroker.view.trade.view.position.injection;

import com.zlw.superbroker.view.trade.view.position.PositionPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PositionPresenterFactory implements Factory<PositionPresenter> {
  private final PositionModule module;

  @Override
  public PositionPresenter get() {
      return Preconditions.checkNotNull(
          module.providePresenter(),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public PositionPresenterFactory(PositionModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<PositionPresenter> create(PositionModule module) {
      return new PositionPresenterFactory(module);
  }
}
