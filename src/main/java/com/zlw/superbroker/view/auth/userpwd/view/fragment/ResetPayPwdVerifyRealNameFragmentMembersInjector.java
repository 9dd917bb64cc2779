/*
 * Dagger members injector for ResetPayPwdVerifyRealNameFragment. Each injectMembers call stores
 * presenterProvider.get() in the fragment's presenter field. Because it assigns the field
 * directly, that field cannot be private.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;

import javax.inject.Provider;

/**
 * Sets ResetPayPwdVerifyRealNameFragment.presenter from the supplied provider.
 */
public final class ResetPayPwdVerifyRealNameFragmentMembersInjector implements MembersInjector<ResetPayPwdVerifyRealNameFragment> {
  private final Provider<UpdatePwdPresenter> presenterProvider;

  public ResetPayPwdVerifyRealNameFragmentMembersInjector(Provider<UpdatePwdPresenter> presenterProvider) {
    // The null check runs only with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPayPwdVerifyRealNameFragment> create(Provider<UpdatePwdPresenter> presenterProvider) {
    return new ResetPayPwdVerifyRealNameFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPayPwdVerifyRealNameFragment instance) {
    // A null instance is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
