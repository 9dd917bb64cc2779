/*
 * Wires a MarketOrderFragment to its presenter. The nested Builder takes a MarketOrderModule, and
 * build() rejects a missing module. The component then chains the module's factory, a caching
 * provider and the fragment members injector. Callers must call builder().module(...).build()
 * before injectMembers.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.market.injection;

import com.zlw.superbroker.view.trade.view.order.fforder.market.MarketOrderFragment;
import com.zlw.superbroker.view.trade.view.order.fforder.market.MarketOrderFragmentMembersInjector;
import com.zlw.superbroker.view.trade.view.order.fforder.market.MarketOrderPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class MarketOrderComponent implements MarketOrderInjector {
  private MembersInjector<MarketOrderFragment> membersInjector;

  private Provider<MarketOrderPresenter> presenterProvider;

  private MarketOrderComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the first get() create the presenter, and later calls return that same
    // object, so one component yields at most one presenter.
    this.presenterProvider = DoubleCheck.provider(MarketOrderProvidesFactory.create(builder.module));

    this.membersInjector = MarketOrderFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public MarketOrderFragment injectMembers(MarketOrderFragment fragment) {
    membersInjector.injectMembers(fragment);
    return fragment;
  }

  public static final class Builder {
    private MarketOrderModule module;

    private Builder() {}

    public MarketOrderInjector build() {
      // The module is the only dependency and has no default, so it must be set explicitly;
      // passing null to module() already throws at the setter.
      if (module == null) {
        throw new IllegalStateException(MarketOrderModule.class.getCanonicalName()
            + " must be set");
      }
      return new MarketOrderComponent(this);
    }

    public Builder module(MarketOrderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
