/*
 * Asks the module for a presenter on every get(); the component wraps it in DoubleCheck so it runs
 * once per component. A null from the module is rejected by checkNotNull with the message given.
 */
package com.zlw.superbroker.view.comm.kline.card.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zlw.superbroker.view.comm.kline.card.KLineCardPresenter;

public final class KLineCardPresenterFactory implements Factory<KLineCardPresenter> {
  private final KLineCardModule module;

  public KLineCardPresenterFactory(KLineCardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KLineCardPresenter get() {
    return providePresenter();
  }

  public static Factory<KLineCardPresenter> create(KLineCardModule module) {
    return new KLineCardPresenterFactory(module);
  }

  public KLineCardPresenter providePresenter() {
    return Preconditions.checkNotNull(
        module.provideKLineCardPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
