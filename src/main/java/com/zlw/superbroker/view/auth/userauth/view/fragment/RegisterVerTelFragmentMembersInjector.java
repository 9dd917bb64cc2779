/*
 * Fills the presenter field of a RegisterVerTelFragment from a Provider<RegisterPresenter>,
 * supplied at construction or through create. injectMembers rejects a null fragment, then calls
 * get() on the provider each time it runs.
 */
package com.zlw.superbroker.view.auth.userauth.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userauth.presenter.RegisterPresenter;

import javax.inject.Provider;

/**
 * Sets RegisterVerTelFragment.presenter from the supplied provider.
 */
public final class RegisterVerTelFragmentMembersInjector implements MembersInjector<RegisterVerTelFragment> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterVerTelFragmentMembersInjector(Provider<RegisterPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails at the first injectMembers call, when get() is invoked on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterVerTelFragment> create(Provider<RegisterPresenter> presenterProvider) {
    return new RegisterVerTelFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterVerTelFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
