/*
 * Injects a ProductListPresenter into a ProductListFragment: each injectMembers call rejects a
 * null fragment with NullPointerException, then takes a value from the stored provider and writes
 * it into the fragment's presenter field.
 */
package com.zlw.superbroker.view.price.view.market;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductListFragmentMembersInjector implements MembersInjector<ProductListFragment> {
  private final Provider<ProductListPresenter> presenterProvider;

  public ProductListFragmentMembersInjector(Provider<ProductListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductListFragment> create(
      Provider<ProductListPresenter> presenterProvider) {
    return new ProductListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned on each call, so repeated injection replaces any earlier presenter.
    instance.presenter = presenterProvider.get();
  }
}
