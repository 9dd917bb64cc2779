/*
 * Injects a FePendOrderFragment by filling its two presenter fields from one FePendOrderPresenter
 * provider; a null fragment is rejected with a NullPointerException before anything is assigned.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FePendOrderFragment_MembersInjector implements MembersInjector<FePendOrderFragment> {
  private final Provider<FePendOrderPresenter> presenterProvider;

  public FePendOrderFragment_MembersInjector(Provider<FePendOrderPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled, so normally a null provider is stored and
    // fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FePendOrderFragment> create(
      Provider<FePendOrderPresenter> presenterProvider) {
    return new FePendOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FePendOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field, so both fields hold the same presenter only if the provider
    // returns the same instance each time.
    instance.presenter = presenterProvider.get();
    instance.presenter3 = presenterProvider.get();
  }
}
