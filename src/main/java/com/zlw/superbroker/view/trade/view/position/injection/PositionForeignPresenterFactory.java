/*
 * Adapts PositionForeignModule to Dagger's Factory. Each get calls providePresenter again and
 * turns a null result into a NullPointerException with the message shown.
 * DaggerPositionForeignComponent wraps the factory in DoubleCheck, so get runs once per component.
 */
package com.zlw.superbroker.view.trade.view.position.injection;

import com.zlw.superbroker.view.trade.view.position.ForeignPositionPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PositionForeignPresenterFactory implements Factory<ForeignPositionPresenter> {
  private final PositionForeignModule module;

  @Override
  public ForeignPositionPresenter get() {
      return Preconditions.checkNotNull(
          module.providePresenter(),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public PositionForeignPresenterFactory(PositionForeignModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<ForeignPositionPresenter> create(PositionForeignModule module) {
      return new PositionForeignPresenterFactory(module);
  }
}
