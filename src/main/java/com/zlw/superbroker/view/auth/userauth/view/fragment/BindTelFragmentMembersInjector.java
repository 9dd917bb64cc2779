/*
 * Dagger members injector that assigns BindTelFragment's package-visible presenter field from a
 * provider on each injectMembers call.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userauth.presenter.PhoneVerifyPresenter;

import javax.inject.Provider;

/**
 * Sets BindTelFragment.presenter from the supplied provider.
 */
public final class BindTelFragmentMembersInjector implements MembersInjector<BindTelFragment> {
  private final Provider<PhoneVerifyPresenter> presenterProvider;

  public BindTelFragmentMembersInjector(Provider<PhoneVerifyPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindTelFragment> create(Provider<PhoneVerifyPresenter> presenterProvider) {
    return new BindTelFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindTelFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get from the provider. Whether that is the same presenter the activity
    // holds depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
