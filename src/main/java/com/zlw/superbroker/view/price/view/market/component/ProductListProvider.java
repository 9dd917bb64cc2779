/*
 * Adapts ProductListModule to Dagger's Factory interface. get delegates to provide, which asks the
 * module for a new presenter on every call.
 */
package com.zlw.superbroker.view.price.view.market.component;

import com.zlw.superbroker.view.price.view.market.ProductListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductListProvider implements Factory<ProductListPresenter> {
  private final ProductListModule module;

  public ProductListProvider(ProductListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProductListPresenter get() {
    return provide();
  }

  public ProductListPresenter provide() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of returning null.
    return Preconditions.checkNotNull(module.provideProductListPage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductListPresenter> create(ProductListModule module) {
    return new ProductListProvider(module);
  }
}
