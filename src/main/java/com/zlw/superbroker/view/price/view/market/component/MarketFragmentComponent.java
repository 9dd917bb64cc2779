/*
 * Builds the graph that gives a MarketFragment its presenter. The builder requires a
 * MarketFragmentModule, and build throws IllegalStateException if setModule was not called first.
 * initialize wraps the module's provider in DoubleCheck. inject hands the fragment to a members
 * injector that sets its fields from that provider.
 */
package com.zlw.superbroker.view.price.view.market.component;

import com.zlw.superbroker.view.price.view.market.MarketFragment;
import com.zlw.superbroker.view.price.view.market.MarketFragmentMembersInjector;
import com.zlw.superbroker.view.price.view.market.MarketPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class MarketFragmentComponent implements MarketFragmentInjector {
  private Provider<MarketPresenter> marketPageProvider;

  private MembersInjector<MarketFragment> membersInjector;

  private MarketFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck creates the presenter at most once per component. The members injector is built
    // from that cached provider, so every inject call on this component shares one presenter.
    this.marketPageProvider = DoubleCheck.provider(MarketPageProvider.create(builder.module));
    this.membersInjector = MarketFragmentMembersInjector.create(marketPageProvider);
  }

  @Override
  public MarketFragment inject(MarketFragment fragment) {
    membersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private MarketFragmentModule module;
  
    private Builder() {
    }
  
    public MarketFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(MarketFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new MarketFragmentComponent(this);
    }
  
    public Builder setModule(MarketFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
