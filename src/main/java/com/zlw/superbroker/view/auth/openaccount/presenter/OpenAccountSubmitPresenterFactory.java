/*
 * Supplies OpenAccountSubmitPresenter objects to the injection graph. Each get() call makes a new
 * presenter and runs the stored MembersInjector on it, so callers that need one shared instance
 * must memoize the factory themselves.
 */
package com.zlw.superbroker.view.auth.openaccount.presenter;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;

public final class OpenAccountSubmitPresenterFactory implements Factory {
  private final MembersInjector<OpenAccountSubmitPresenter> membersInjector;

  public OpenAccountSubmitPresenterFactory(
      MembersInjector<OpenAccountSubmitPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public static Factory<OpenAccountSubmitPresenter> create(
      MembersInjector<OpenAccountSubmitPresenter> membersInjector) {
    return new OpenAccountSubmitPresenterFactory(membersInjector);
  }

  /**
   * Creates a new OpenAccountSubmitPresenter with its members injected.
   */
  public OpenAccountSubmitPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new OpenAccountSubmitPresenter());
  }
}
