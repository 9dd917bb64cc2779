/*
 * Produces IdCardPresenter objects: each get() constructs a new presenter and applies the stored
 * MembersInjector before returning it, so repeated calls never share an instance.
 */
package com.zlw.superbroker.view.auth.openaccount.presenter;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;

public final class IdCardPresenterFactory implements Factory {
  private final MembersInjector<IdCardPresenter> membersInjector;

  public IdCardPresenterFactory(MembersInjector<IdCardPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public static Factory<IdCardPresenter> create(MembersInjector<IdCardPresenter> membersInjector) {
    return new IdCardPresenterFactory(membersInjector);
  }

  /**
   * Creates a new IdCardPresenter with its members injected.
   */
  public IdCardPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new IdCardPresenter());
  }
}
