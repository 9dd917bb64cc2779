/*
 * Sets ForgetPwdVerifyFragment's presenter field directly, asking the provider for a value on each
 * injectMembers call.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userpwd.presenter.ForgetPwdPresenter;

import javax.inject.Provider;

/**
 * Sets ForgetPwdVerifyFragment.presenter from the supplied provider.
 */
public final class ForgetPwdVerifyFragmentMembersInjector implements MembersInjector<ForgetPwdVerifyFragment> {
  private final Provider<ForgetPwdPresenter> presenterProvider;

  public ForgetPwdVerifyFragmentMembersInjector(Provider<ForgetPwdPresenter> presenterProvider) {
    // The null check on the provider only runs when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPwdVerifyFragment> create(Provider<ForgetPwdPresenter> presenterProvider) {
    return new ForgetPwdVerifyFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdVerifyFragment instance) {
    // Rejects a null fragment with a clear message before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
