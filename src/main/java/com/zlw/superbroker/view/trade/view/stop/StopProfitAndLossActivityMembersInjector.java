/*
 * Fills the tradePresenter field of a StopProfitAndLossActivity from a Provider; create is a
 * static factory around the constructor. Each injectMembers call asks the provider again, so
 * whether the same presenter is reused depends on that provider.
 */
package com.zlw.superbroker.view.trade.view.stop;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopProfitAndLossActivityMembersInjector implements MembersInjector<StopProfitAndLossActivity> {
  private final Provider<StopProfitAndLossPresenter> presenterProvider;

  public StopProfitAndLossActivityMembersInjector(Provider<StopProfitAndLossPresenter> presenterProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider is accepted
    // here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StopProfitAndLossActivity> create(Provider<StopProfitAndLossPresenter> presenterProvider) {  
      return new StopProfitAndLossActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StopProfitAndLossActivity instance) {  
    // A null activity is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called only here, so every injection gets whatever get() returns at that
    // moment.
    instance.tradePresenter = presenterProvider.get();  
  }

}
