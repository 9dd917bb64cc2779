/*
 * Injects an UpdateFePendingFragment by setting presenter and presenterField from one
 * FePendOrderPresenter provider, after rejecting a null fragment with a NullPointerException.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateFePendingFragment_MembersInjector implements MembersInjector<UpdateFePendingFragment> {
  private final Provider<FePendOrderPresenter> presenterProvider;

  public UpdateFePendingFragment_MembersInjector(Provider<FePendOrderPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateFePendingFragment> create(
      Provider<FePendOrderPresenter> presenterProvider) {
    return new UpdateFePendingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateFePendingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call, so both fields share a presenter only if the provider
    // returns the same instance.
    instance.presenter = presenterProvider.get();
    instance.presenterField = presenterProvider.get();
  }
}
