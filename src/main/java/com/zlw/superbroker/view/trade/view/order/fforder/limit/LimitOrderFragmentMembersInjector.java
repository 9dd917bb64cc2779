/*
 * Dagger injector that assigns LimitOrderFragment.presenter from its provider each time
 * injectMembers runs. A null instance is rejected with a NullPointerException, and the provider
 * null check is an assert that runs only when assertions are enabled.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.limit;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LimitOrderFragmentMembersInjector implements MembersInjector<LimitOrderFragment> {
  private final Provider<LimitOrderPresenter> presenterProvider;

  public LimitOrderFragmentMembersInjector(Provider<LimitOrderPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LimitOrderFragment> create(
      Provider<LimitOrderPresenter> presenterProvider) {
    return new LimitOrderFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LimitOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
