/*
 * Fills a close-position fragment's injected fields from the one presenter provider given to
 * create(). A DI component is expected to call injectMembers once per fragment, before the
 * fragment reads presenter or presenter2.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeClosePositionFragmentInjector implements MembersInjector<FeClosePositionFragment> {
  private final Provider<FePendOrderPresenter> presenterProvider;

  public FeClosePositionFragmentInjector(Provider<FePendOrderPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeClosePositionFragment> create(Provider<FePendOrderPresenter> presenterProvider) {  
      return new FeClosePositionFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeClosePositionFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // presenter and presenter2 each come from a separate get() call, so whether they share one
    // instance depends on the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.presenter2 = presenterProvider.get();
  }

}
