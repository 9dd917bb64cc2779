/*
 * Adapts DetailModule.providePresenter to the Factory interface: get calls the module every time,
 * so each call builds a new presenter, and a null result is turned into a NullPointerException
 * carrying the quoted message.
 */
package com.zlw.superbroker.view.price.view.card.detail.di;

import com.zlw.superbroker.view.price.view.card.detail.DetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public  final class DetailModuleProvidePresenterFactory
    implements Factory<DetailPresenter> {
  private final DetailModule module;

  public DetailModuleProvidePresenterFactory(DetailModule module) {  assert module != null;
    this.module = module;
  }

  @Override
  public DetailPresenter get() {
    return providePresenter();
  }

  public DetailPresenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailPresenter> create(
      DetailModule module) {
    return new DetailModuleProvidePresenterFactory(module);
  }
}
