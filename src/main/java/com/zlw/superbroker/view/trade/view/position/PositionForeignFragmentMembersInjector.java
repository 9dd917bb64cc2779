/*
 * Fills the injected presenter field of a PositionForeignFragment from a Provider. create wraps
 * the constructor, and injectMembers rejects a null fragment with NullPointerException before
 * asking the provider for a presenter.
 */
package com.zlw.superbroker.view.trade.view.position;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PositionForeignFragmentMembersInjector implements MembersInjector<PositionForeignFragment> {
  private final Provider<ForeignPositionPresenter> presenterProvider;

  public PositionForeignFragmentMembersInjector(Provider<ForeignPositionPresenter> presenterProvider) {
    // Evaluated only when Java assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PositionForeignFragment> create(Provider<ForeignPositionPresenter> presenterProvider) {
      return new PositionForeignFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PositionForeignFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per injection; whether fragments share a presenter depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
