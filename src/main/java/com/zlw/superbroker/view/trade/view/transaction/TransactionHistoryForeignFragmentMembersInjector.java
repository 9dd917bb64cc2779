/*
 * Fills the presenter field of a TransactionHistoryForeignFragment from a Dagger Provider. The
 * provider is stored through the constructor or create, and each injectMembers call gets a
 * presenter from it and writes it straight into the fragment's package-visible field.
 */
package com.zlw.superbroker.view.trade.view.transaction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransactionHistoryForeignFragmentMembersInjector implements
    MembersInjector<TransactionHistoryForeignFragment> {
  private final Provider<TransactionHistoryForeignPresenter> presenterProvider;

  public TransactionHistoryForeignFragmentMembersInjector(
      Provider<TransactionHistoryForeignPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TransactionHistoryForeignFragment> create(
      Provider<TransactionHistoryForeignPresenter> presenterProvider) {
    return new TransactionHistoryForeignFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryForeignFragment instance) {
    // A null target throws NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get per call, so whether fragments share a presenter depends on the provider's
    // scope.
    instance.presenter = presenterProvider.get();
  }
}
