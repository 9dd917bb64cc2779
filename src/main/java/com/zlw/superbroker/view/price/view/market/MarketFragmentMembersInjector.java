/*
 * Injects a MarketPresenter into a MarketFragment: each injectMembers call takes a value from the
 * stored provider and writes it into the fragment's presenter field, after rejecting a null
 * fragment with NullPointerException.
 */
package com.zlw.superbroker.view.price.view.market;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MarketFragmentMembersInjector implements MembersInjector<MarketFragment> {
  /**
   * Supplies the presenter on every injection; the constructor asserts it is non-null.
   */
  private final Provider<MarketPresenter> presenterProvider;

  public MarketFragmentMembersInjector(Provider<MarketPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MarketFragment> create(
      Provider<MarketPresenter> presenterProvider) {
    return new MarketFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MarketFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
