/*
 * Sets the order-action fragment's single presenter field from the pending-order presenter
 * provider given to create(). injectMembers rejects a null fragment with NullPointerException
 * before it touches the provider.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeOrderActionFragmentInjector implements MembersInjector<FeOrderActionFragment> {
  private final Provider<FePendOrderPresenter> presenterProvider;

  public FeOrderActionFragmentInjector(Provider<FePendOrderPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeOrderActionFragment> create(Provider<FePendOrderPresenter> presenterProvider) {  
      return new FeOrderActionFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeOrderActionFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment must not read presenter before this assignment has run.
    instance.presenter = presenterProvider.get();
  }

}
