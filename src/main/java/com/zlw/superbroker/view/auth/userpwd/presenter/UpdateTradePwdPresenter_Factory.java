/*
 * Supplies UpdateTradePwdPresenter objects. get() creates a new presenter each time and runs the
 * members injector given at construction on it before returning it.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdateTradePwdPresenter_Factory implements Factory<UpdateTradePwdPresenter> {
  private final MembersInjector<UpdateTradePwdPresenter> updateTradePwdPresenterMembersInjector;

  public UpdateTradePwdPresenter_Factory(MembersInjector<UpdateTradePwdPresenter> updateTradePwdPresenterMembersInjector) {
    // Checked only when assertions are enabled. With them off, a null injector is stored as is.
    assert updateTradePwdPresenterMembersInjector != null;
    this.updateTradePwdPresenterMembersInjector = updateTradePwdPresenterMembersInjector;
  }

  @Override
  public UpdateTradePwdPresenter get() {
    return MembersInjectors.injectMembers(updateTradePwdPresenterMembersInjector, new UpdateTradePwdPresenter());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<UpdateTradePwdPresenter> create(MembersInjector<UpdateTradePwdPresenter> updateTradePwdPresenterMembersInjector) {
    return new UpdateTradePwdPresenter_Factory(updateTradePwdPresenterMembersInjector);
  }
}
