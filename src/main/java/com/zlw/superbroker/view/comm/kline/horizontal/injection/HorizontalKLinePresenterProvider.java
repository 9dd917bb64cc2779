/*
 * Dagger factory that asks the module for a presenter callback on every get call. Any caching
 * comes from the wrapper that the component puts around it.
 */
package com.zlw.superbroker.view.comm.kline.horizontal.injection;

import com.zlw.superbroker.view.comm.kline.horizontal.HorizontalKLineCallback;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class HorizontalKLinePresenterProvider implements Factory<HorizontalKLineCallback> {
  private final HorizontalKLineModule module;

  public HorizontalKLinePresenterProvider(HorizontalKLineModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HorizontalKLineCallback get() {
    // A null from providePresenter becomes a NullPointerException carrying this message instead of
    // reaching the fragment.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HorizontalKLineCallback> create(HorizontalKLineModule module) {
    return new HorizontalKLinePresenterProvider(module);
  }
}
