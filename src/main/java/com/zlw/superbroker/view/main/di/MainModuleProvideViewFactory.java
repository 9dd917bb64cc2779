/*
 * Adapts MainModule to Dagger's Factory so a provider can ask it for presenters. Each get() calls
 * the module again, and any caching is left to the wrapper that holds this factory.
 */
package com.zlw.superbroker.view.main.di;

import com.zlw.superbroker.view.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModuleProvideViewFactory implements Factory<MainPresenter> {
  private final MainModule module;

  public MainModuleProvideViewFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainPresenter get() {
    // A null result throws NullPointerException with this message instead of being handed to the
    // injector.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(MainModule module) {
    return new MainModuleProvideViewFactory(module);
  }
}
