/*
 * Injects an UpdateStopLossProfitFragment by setting presenter and presenter4 from one
 * FePendOrderPresenter provider, and throws NullPointerException for a null fragment before
 * assigning anything.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateStopLossProfitFragment_MembersInjector implements MembersInjector<UpdateStopLossProfitFragment> {
  private final Provider<FePendOrderPresenter> presenterProvider;

  public UpdateStopLossProfitFragment_MembersInjector(Provider<FePendOrderPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateStopLossProfitFragment> create(
      Provider<FePendOrderPresenter> presenterProvider) {
    return new UpdateStopLossProfitFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateStopLossProfitFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Two separate get() calls are made, so presenter and presenter4 are the same object only if
    // the provider reuses instances.
    instance.presenter = presenterProvider.get();
    instance.presenter4 = presenterProvider.get();
  }
}
