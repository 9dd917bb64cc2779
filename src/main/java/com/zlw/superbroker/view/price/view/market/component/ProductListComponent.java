/*
 * Builds the graph that gives a ProductListFragment its presenter. The builder requires a
 * ProductListModule, and build throws IllegalStateException if setModule was not called first.
 * initialize caches the module's provider with DoubleCheck. inject passes the fragment to a
 * members injector that sets its fields from that cached provider.
 */
package com.zlw.superbroker.view.price.view.market.component;

import com.zlw.superbroker.view.price.view.market.ProductListFragment;
import com.zlw.superbroker.view.price.view.market.ProductListFragmentMembersInjector;
import com.zlw.superbroker.view.price.view.market.ProductListPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ProductListComponent implements ProductListInjector {
  private Provider<ProductListPresenter> productListPageProvider;

  private MembersInjector<ProductListFragment> membersInjector;

  private ProductListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Wrapping with DoubleCheck before creating the members injector means all injections through
    // one component share a single ProductListPresenter.
    this.productListPageProvider = DoubleCheck.provider(ProductListProvider.create(builder.module));
    this.membersInjector = ProductListFragmentMembersInjector.create(productListPageProvider);
  }

  @Override
  public ProductListFragment inject(ProductListFragment fragment) {
    membersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private ProductListModule module;
  
    private Builder() {
    }
  
    public ProductListInjector build() {
      if (module == null) {
        throw new IllegalStateException(ProductListModule.class.getCanonicalName() + " must be set");
      }
      return new ProductListComponent(this);
    }
  
    public Builder setModule(ProductListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
