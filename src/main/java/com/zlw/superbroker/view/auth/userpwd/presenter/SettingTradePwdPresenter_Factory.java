/*
 * Supplies SettingTradePwdPresenter objects. get() builds a new presenter on every call and runs
 * the members injector given at construction on it before handing it out.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingTradePwdPresenter_Factory implements Factory<SettingTradePwdPresenter> {
  private final MembersInjector<SettingTradePwdPresenter> settingTradePwdPresenterMembersInjector;

  public SettingTradePwdPresenter_Factory(MembersInjector<SettingTradePwdPresenter> settingTradePwdPresenterMembersInjector) {
    // The assert runs only when assertions are enabled, so a null injector can be stored here
    // unnoticed.
    assert settingTradePwdPresenterMembersInjector != null;
    this.settingTradePwdPresenterMembersInjector = settingTradePwdPresenterMembersInjector;
  }

  @Override
  public SettingTradePwdPresenter get() {
    return MembersInjectors.injectMembers(settingTradePwdPresenterMembersInjector, new SettingTradePwdPresenter());
  }

  /**
   * Static entry point that does the same as the constructor and returns the typed Factory
   * interface.
   */
  public static Factory<SettingTradePwdPresenter> create(MembersInjector<SettingTradePwdPresenter> settingTradePwdPresenterMembersInjector) {
    return new SettingTradePwdPresenter_Factory(settingTradePwdPresenterMembersInjector);
  }
}
