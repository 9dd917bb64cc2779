/*
 * Fills HandicapFragment's presenter field from the given provider; injectMembers throws
 * NullPointerException for a null fragment and calls get on each injection, so whether one
 * presenter is reused depends on the provider passed to create.
 */
package com.zlw.superbroker.view.price.view.card.handicap;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HandicapFragment_MembersInjector implements MembersInjector<HandicapFragment> {
  private final Provider<HandicapPresenter> presenterProvider;

  public HandicapFragment_MembersInjector(Provider<HandicapPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HandicapFragment> create(Provider<HandicapPresenter> presenterProvider) {
    return new HandicapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HandicapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
