/*
 * Dagger members injector that sets ResetPwdCodeFragment.presenter from presenterProvider.get() on
 * every injectMembers call. Because it assigns the field directly, the field must not be private.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;

import javax.inject.Provider;

/**
 * Sets ResetPwdCodeFragment.presenter from the supplied provider.
 */
public final class ResetPwdCodeFragmentMembersInjector implements MembersInjector<ResetPwdCodeFragment> {
  private final Provider<UpdatePwdPresenter> presenterProvider;

  public ResetPwdCodeFragmentMembersInjector(Provider<UpdatePwdPresenter> presenterProvider) {
    // This is an assert, so it is only enforced when assertions are on.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPwdCodeFragment> create(Provider<UpdatePwdPresenter> presenterProvider) {
    return new ResetPwdCodeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPwdCodeFragment instance) {
    // Refuses a null fragment with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
