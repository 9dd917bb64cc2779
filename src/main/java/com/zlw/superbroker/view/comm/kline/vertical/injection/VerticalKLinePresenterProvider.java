/*
 * Factory that delegates each get to VerticalKLineModule.providePresenter without caching; the
 * component adds caching with DoubleCheck.
 */
package com.zlw.superbroker.view.comm.kline.vertical.injection;

import com.zlw.superbroker.view.comm.kline.vertical.VerticalKLinePresenter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class VerticalKLinePresenterProvider implements Factory<VerticalKLinePresenter> {
  private final VerticalKLineModule module;

  public VerticalKLinePresenterProvider(VerticalKLineModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VerticalKLinePresenter get() {
    // A null presenter is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerticalKLinePresenter> create(VerticalKLineModule module) {
    return new VerticalKLinePresenterProvider(module);
  }
}
