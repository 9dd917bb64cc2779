/*
 * Dagger members injector that fills ResetPayPwdFragment.presenter with the value of
 * presenterProvider.get() on each injectMembers call. Whether that is a new presenter or a shared
 * one depends on the provider.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;

import javax.inject.Provider;

/**
 * Sets ResetPayPwdFragment.presenter from the supplied provider.
 */
public final class ResetPayPwdFragmentMembersInjector implements MembersInjector<ResetPayPwdFragment> {
  private final Provider<UpdatePwdPresenter> presenterProvider;

  public ResetPayPwdFragmentMembersInjector(Provider<UpdatePwdPresenter> presenterProvider) {
    // Only checked with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPayPwdFragment> create(Provider<UpdatePwdPresenter> presenterProvider) {
    return new ResetPayPwdFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPayPwdFragment instance) {
    // A null fragment throws NullPointerException, so provider.get() is never called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
