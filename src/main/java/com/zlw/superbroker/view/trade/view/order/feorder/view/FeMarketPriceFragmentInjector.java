/*
 * Fills the market-price fragment's presenter and orderService fields, which are both typed to the
 * pending-order presenter, from the one provider passed to create().
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeMarketPriceFragmentInjector implements MembersInjector<FeMarketPriceFragment> {
  private final Provider<FePendOrderPresenter> presenterProvider;

  public FeMarketPriceFragmentInjector(Provider<FePendOrderPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeMarketPriceFragment> create(Provider<FePendOrderPresenter> presenterProvider) {  
      return new FeMarketPriceFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeMarketPriceFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // orderService is filled from the same provider as presenter, through a second get() call.
    instance.orderService = presenterProvider.get();
  }

}
