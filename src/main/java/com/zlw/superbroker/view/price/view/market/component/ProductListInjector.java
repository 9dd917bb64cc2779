/*
 * Declares the one call that fills a ProductListFragment's injected members and returns that same
 * fragment.
 */
package com.zlw.superbroker.view.price.view.market.component;

import com.zlw.superbroker.view.price.view.market.ProductListFragment;

public interface ProductListInjector {
  ProductListFragment inject(ProductListFragment target);
}
