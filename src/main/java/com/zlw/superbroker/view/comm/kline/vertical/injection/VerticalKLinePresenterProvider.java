package com.zlw.superbroker.view.comm.kline.vertical.injection;

import com.zlw.superbroker.view.comm.kline.vertical.VerticalKLinePresenter;

public final class VerticalKLinePresenterProvider implements a.a.b_2<VerticalKLinePresenter> {
  private final VerticalKLineModule module;

  public VerticalKLinePresenterProvider(VerticalKLineModule module) {
    // The module must not be null. The assert only checks this when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public VerticalKLinePresenter b() {
    // Asks the module on every call, so this provider holds no presenter of its own.
    return a.a.d_2.a(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<VerticalKLinePresenter> create(VerticalKLineModule module) {
    return new VerticalKLinePresenterProvider(module);
  }
}
