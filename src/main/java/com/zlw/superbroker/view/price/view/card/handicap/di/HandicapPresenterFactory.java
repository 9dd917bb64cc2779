/*
 * Adapts HandicapModule to the Factory interface. get delegates to providePresenter, which asks
 * the module and throws a NullPointerException with a fixed message if the module returns null.
 */
package com.zlw.superbroker.view.price.view.card.handicap.di;

import com.zlw.superbroker.view.price.view.card.handicap.HandicapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandicapPresenterFactory implements Factory<HandicapPresenter> {
  private final HandicapModule module;

  public HandicapPresenterFactory(HandicapModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HandicapPresenter get() {
    return providePresenter();
  }

  public HandicapPresenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HandicapPresenter> create(HandicapModule module) {
    // No caching here, so each get builds a fresh presenter; caching is added by whoever wraps
    // this factory.
    return new HandicapPresenterFactory(module);
  }
}
