/*
 * Sets EntrustFragment's presenter field from the Provider given at creation. A null provider
 * trips the constructor's assert when assertions are enabled.
 */
package com.zlw.superbroker.view.trade.view.entrust;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EntrustFragmentMembersInjector implements MembersInjector<EntrustFragment> {
  private final Provider<EntrustPresenter> presenterProvider;

  public EntrustFragmentMembersInjector(Provider<EntrustPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EntrustFragment> create(Provider<EntrustPresenter> presenterProvider) {
    return new EntrustFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EntrustFragment instance) {
    // A null fragment is rejected with an explicit NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection; whether this yields a new or a shared presenter
    // depends on the provider passed in.
    instance.presenter = presenterProvider.get();
  }
}
