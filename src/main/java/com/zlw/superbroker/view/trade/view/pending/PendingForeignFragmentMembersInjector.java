/*
 * Gives a PendingForeignFragment its ForeignPendingPresenter through Dagger's MembersInjector
 * contract. create wraps a provider, and each injectMembers call rejects a null target and then
 * takes one presenter from that provider.
 */
package com.zlw.superbroker.view.trade.view.pending;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PendingForeignFragmentMembersInjector implements MembersInjector<PendingForeignFragment> {
  private final Provider<ForeignPendingPresenter> presenterProvider;

  public PendingForeignFragmentMembersInjector(Provider<ForeignPendingPresenter> presenterProvider) {  
    // The assert fires only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingForeignFragment> create(Provider<ForeignPendingPresenter> presenterProvider) {  
      return new PendingForeignFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PendingForeignFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether fragments share a presenter depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }
}
