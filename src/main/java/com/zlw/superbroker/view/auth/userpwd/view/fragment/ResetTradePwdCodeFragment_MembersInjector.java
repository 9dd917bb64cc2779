/*
 * Dagger members injector that stores the MobileVerifyPresenter from presenterProvider.get() into
 * ResetTradePwdCodeFragment.presenter on every injectMembers call. Because it assigns the field
 * directly, the field is package-visible.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userpwd.presenter.MobileVerifyPresenter;

import javax.inject.Provider;

/**
 * Sets ResetTradePwdCodeFragment.presenter from the supplied provider.
 */
public final class ResetTradePwdCodeFragment_MembersInjector implements MembersInjector<ResetTradePwdCodeFragment> {
  private final Provider<MobileVerifyPresenter> presenterProvider;

  public ResetTradePwdCodeFragment_MembersInjector(Provider<MobileVerifyPresenter> presenterProvider) {
    // Checked only with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetTradePwdCodeFragment> create(Provider<MobileVerifyPresenter> presenterProvider) {
    return new ResetTradePwdCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetTradePwdCodeFragment instance) {
    // A null fragment throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
