/*
 * Gives each BindTelVerifyFragment a presenter by calling the provider once per injectMembers call
 * and writing the result straight into the fragment's field. That field must be visible within the
 * package, because this class sets it directly.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userauth.presenter.PhoneVerifyPresenter;

import javax.inject.Provider;

/**
 * Sets BindTelVerifyFragment.presenter from the supplied provider.
 */
public final class BindTelVerifyFragmentMembersInjector implements MembersInjector<BindTelVerifyFragment> {
  private final Provider<PhoneVerifyPresenter> presenterProvider;

  public BindTelVerifyFragmentMembersInjector(Provider<PhoneVerifyPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored here
    // and fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindTelVerifyFragment> create(Provider<PhoneVerifyPresenter> presenterProvider) {
    return new BindTelVerifyFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindTelVerifyFragment instance) {
    // A null target is rejected up front with a clear message, before any field write is tried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
