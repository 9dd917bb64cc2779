/*
 * Fills MarketOrderFragment's presenter field from a provider; whether each call gets a new or a
 * shared presenter depends on the provider passed to create.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.market;

public final class MarketOrderFragmentMembersInjector implements dagger.MembersInjector<MarketOrderFragment> {
  private final javax.inject.Provider<MarketOrderPresenter> presenterProvider;

  public MarketOrderFragmentMembersInjector(javax.inject.Provider<MarketOrderPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MarketOrderFragment> create(javax.inject.Provider<MarketOrderPresenter> presenterProvider) {
    return new MarketOrderFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarketOrderFragment instance) {
    // A null fragment is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
