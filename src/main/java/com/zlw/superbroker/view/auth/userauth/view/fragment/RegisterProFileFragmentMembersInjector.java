/*
 * Gives RegisterProFileFragment its RegisterPresenter by calling the provider each time
 * injectMembers runs.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userauth.presenter.RegisterPresenter;

import javax.inject.Provider;

/**
 * Sets RegisterProFileFragment.presenter from the supplied provider.
 */
public final class RegisterProFileFragmentMembersInjector implements MembersInjector<RegisterProFileFragment> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterProFileFragmentMembersInjector(Provider<RegisterPresenter> presenterProvider) {
    // This only guards against a null provider when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterProFileFragment> create(Provider<RegisterPresenter> presenterProvider) {
    return new RegisterProFileFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterProFileFragment instance) {
    // A null fragment is rejected with a descriptive exception before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
