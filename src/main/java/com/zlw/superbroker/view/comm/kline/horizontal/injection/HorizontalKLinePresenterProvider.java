package com.zlw.superbroker.view.comm.kline.horizontal.injection;

import com.zlw.superbroker.view.comm.kline.horizontal.HorizontalKLineCallback;

public final class HorizontalKLinePresenterProvider implements a.a.b_2<HorizontalKLineCallback> {
  private final HorizontalKLineModule module;

  /**
   * The module must not be null. The assert only checks this when assertions are enabled.
   */
  public HorizontalKLinePresenterProvider(HorizontalKLineModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HorizontalKLineCallback b() {
    // Asks the module on every call, so this provider keeps no presenter of its own.
    return a.a.d_2.a(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<HorizontalKLineCallback> create(HorizontalKLineModule module) {
    return new HorizontalKLinePresenterProvider(module);
  }
}
