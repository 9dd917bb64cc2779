/*
 * Sets RegisterPwdFragment's presenter field with a value from the provider on each injectMembers
 * call.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userauth.presenter.RegisterPresenter;

import javax.inject.Provider;

/**
 * Sets RegisterPwdFragment.presenter from the supplied provider.
 */
public final class RegisterPwdFragmentMembersInjector implements MembersInjector<RegisterPwdFragment> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterPwdFragmentMembersInjector(Provider<RegisterPresenter> presenterProvider) {
    // Only checked when assertions are enabled; a null provider otherwise fails at the first
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterPwdFragment> create(Provider<RegisterPresenter> presenterProvider) {
    return new RegisterPwdFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterPwdFragment instance) {
    // A null fragment is refused here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
