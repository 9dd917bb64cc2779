/*
 * Fills PositionFragment's presenter field from the supplied Provider; DaggerPositionComponent
 * builds it through create and calls injectMembers from inject.
 */
package com.zlw.superbroker.view.trade.view.position;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PositionFragmentMembersInjector implements MembersInjector<PositionFragment> {
  private final Provider<PositionPresenter> presenterProvider;

  public PositionFragmentMembersInjector(Provider<PositionPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PositionFragment> create(Provider<PositionPresenter> presenterProvider) {  
      return new PositionFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PositionFragment instance) {  
    // A null fragment fails with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
