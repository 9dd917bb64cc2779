/*
 * Creates a ProductListPresenter for the fragment passed at construction. Each call to
 * provideProductListPage returns a new instance.
 */
package com.zlw.superbroker.view.price.view.market.component;

import com.zlw.superbroker.view.price.view.market.ProductListFragment;
import com.zlw.superbroker.view.price.view.market.ProductListPresenter;

public class ProductListModule {
  private ProductListFragment fragment;

  public ProductListModule(ProductListFragment fragment) {
    this.fragment = fragment;
  }

  ProductListPresenter provideProductListPage() {
    return new ProductListPresenter(fragment);
  }
}
