/*
 * Fills the presenter field of a TransactionFragment from a Dagger Provider. The provider is
 * stored once through the constructor or create, and each injectMembers call asks it for a
 * presenter and assigns that to the fragment.
 */
package com.zlw.superbroker.view.trade.view.transaction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionFragmentMembersInjector implements MembersInjector<TransactionFragment> {
  private final Provider<TransactionPresenter> presenterProvider;

  public TransactionFragmentMembersInjector(Provider<TransactionPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionFragment> create(Provider<TransactionPresenter> presenterProvider) {
    return new TransactionFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransactionFragment instance) {
    // A null fragment fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
