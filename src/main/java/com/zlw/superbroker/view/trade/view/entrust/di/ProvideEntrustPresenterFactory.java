/*
 * Adapts EntrustModule to a Factory. Each get asks the module for a presenter and throws if it
 * returns null. The component wraps this factory so the presenter is created only once.
 */
package com.zlw.superbroker.view.trade.view.entrust.di;

import com.zlw.superbroker.view.trade.view.entrust.EntrustPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideEntrustPresenterFactory implements Factory<EntrustPresenter> {
  private final EntrustModule module;

  public ProvideEntrustPresenterFactory(EntrustModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EntrustPresenter get() {
    // The module method returns a new object, so this check only fails if the module is changed to
    // return null.
    return Preconditions.checkNotNull(
        module.provideEntrustPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntrustPresenter> create(EntrustModule module) {
    return new ProvideEntrustPresenterFactory(module);
  }
}
