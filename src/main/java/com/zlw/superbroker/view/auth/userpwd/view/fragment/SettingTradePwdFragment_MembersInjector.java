/*
 * Dagger members injector for SettingTradePwdFragment. create wraps a SettingTradePwdPresenter
 * provider, and injectMembers rejects a null target and then passes the fragment and the provider
 * to BaseMvpFragmentInjector.injectPresenter. It follows the same pattern as the reset fragment's
 * injector, with a different presenter type.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpFragmentInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.SettingTradePwdPresenter;

import javax.inject.Provider;

/**
 * Injects the SettingTradePwdPresenter into SettingTradePwdFragment through the shared base-fragment helper.
 */
public final class SettingTradePwdFragment_MembersInjector implements MembersInjector<SettingTradePwdFragment> {
  /**
   * Shared by every injection this instance performs.
   */
  private final Provider<SettingTradePwdPresenter> presenterProvider;

  public SettingTradePwdFragment_MembersInjector(Provider<SettingTradePwdPresenter> presenterProvider) {
    // Only an assertion, so it is active only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingTradePwdFragment> create(Provider<SettingTradePwdPresenter> presenterProvider) {
    return new SettingTradePwdFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingTradePwdFragment instance) {
    // A null fragment fails here with a NullPointerException, before the helper sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper receives the provider rather than a presenter, so fetching the presenter is left
    // to it.
    BaseMvpFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
