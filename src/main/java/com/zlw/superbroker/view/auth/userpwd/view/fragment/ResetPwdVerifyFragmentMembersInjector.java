/*
 * Dagger members injector for ResetPwdVerifyFragment that writes presenterProvider.get() into the
 * fragment's presenter field on each injectMembers call.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;

import javax.inject.Provider;

/**
 * Sets ResetPwdVerifyFragment.presenter from the supplied provider.
 */
public final class ResetPwdVerifyFragmentMembersInjector implements MembersInjector<ResetPwdVerifyFragment> {
  private final Provider<UpdatePwdPresenter> presenterProvider;

  public ResetPwdVerifyFragmentMembersInjector(Provider<UpdatePwdPresenter> presenterProvider) {
    // Enforced only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPwdVerifyFragment> create(Provider<UpdatePwdPresenter> presenterProvider) {
    return new ResetPwdVerifyFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPwdVerifyFragment instance) {
    // A null fragment throws NullPointerException and leaves the provider unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
