/*
 * Creates RealNamePresenter objects for injection; each get() builds a new presenter and applies
 * the stored MembersInjector, so no two calls return the same instance.
 */
package com.zlw.superbroker.view.auth.openaccount.presenter;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;

public final class RealNamePresenterFactory implements Factory {
  private final MembersInjector<RealNamePresenter> membersInjector;

  public RealNamePresenterFactory(MembersInjector<RealNamePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public static Factory<RealNamePresenter> create(
      MembersInjector<RealNamePresenter> membersInjector) {
    return new RealNamePresenterFactory(membersInjector);
  }

  /**
   * Creates a new RealNamePresenter with its members injected.
   */
  public RealNamePresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new RealNamePresenter());
  }
}
