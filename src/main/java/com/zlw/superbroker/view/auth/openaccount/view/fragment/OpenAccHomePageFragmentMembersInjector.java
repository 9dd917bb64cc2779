/*
 * Sets OpenAccHomePageFragment's presenter field directly from the provider, unlike the activity
 * injectors, which go through BaseMvpActivityInjector. A null fragment is first rejected with a
 * NullPointerException.
 */
package com.zlw.superbroker.view.auth.openaccount.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.openaccount.presenter.AccountInfoPresenter;

import javax.inject.Provider;

/**
 * Sets OpenAccHomePageFragment.presenter from the supplied provider.
 */
public final class OpenAccHomePageFragmentMembersInjector implements MembersInjector<OpenAccHomePageFragment> {
  private final Provider<AccountInfoPresenter> presenterProvider;

  public OpenAccHomePageFragmentMembersInjector(Provider<AccountInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpenAccHomePageFragment> create(Provider<AccountInfoPresenter> presenterProvider) {
    return new OpenAccHomePageFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OpenAccHomePageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on the provider once. Whether the fragment gets the same instance
    // as its host depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
