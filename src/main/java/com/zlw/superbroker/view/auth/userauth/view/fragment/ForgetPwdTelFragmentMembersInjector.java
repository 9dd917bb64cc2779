/*
 * Sets ForgetPwdTelFragment's package-visible presenter field by calling the provider once for
 * each injectMembers call.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userpwd.presenter.ForgetPwdPresenter;

import javax.inject.Provider;

/**
 * Sets ForgetPwdTelFragment.presenter from the supplied provider.
 */
public final class ForgetPwdTelFragmentMembersInjector implements MembersInjector<ForgetPwdTelFragment> {
  private final Provider<ForgetPwdPresenter> presenterProvider;

  public ForgetPwdTelFragmentMembersInjector(Provider<ForgetPwdPresenter> presenterProvider) {
    // Only checked when assertions are enabled; otherwise a null provider is stored and fails on
    // the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPwdTelFragment> create(Provider<ForgetPwdPresenter> presenterProvider) {
    return new ForgetPwdTelFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdTelFragment instance) {
    // A null fragment fails here with a descriptive message, not at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
