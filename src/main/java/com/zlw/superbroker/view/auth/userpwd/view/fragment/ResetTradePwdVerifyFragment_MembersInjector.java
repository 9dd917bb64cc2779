/*
 * Dagger members injector for ResetTradePwdVerifyFragment. create wraps a MobileVerifyPresenter
 * provider, and each injectMembers call rejects a null target and then writes the provider's
 * result straight into the package-private field.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userpwd.presenter.MobileVerifyPresenter;

import javax.inject.Provider;

/**
 * Sets ResetTradePwdVerifyFragment.presenter from the supplied provider.
 */
public final class ResetTradePwdVerifyFragment_MembersInjector implements MembersInjector<ResetTradePwdVerifyFragment> {
  private final Provider<MobileVerifyPresenter> presenterProvider;

  public ResetTradePwdVerifyFragment_MembersInjector(Provider<MobileVerifyPresenter> presenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetTradePwdVerifyFragment> create(Provider<MobileVerifyPresenter> presenterProvider) {
    return new ResetTradePwdVerifyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetTradePwdVerifyFragment instance) {
    // A null target fails before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so whether two fragments share a presenter depends on how
    // the provider was built.
    instance.presenter = presenterProvider.get();
  }
}
