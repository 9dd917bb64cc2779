/*
 * Dagger members injector for ResetTradePwdFragment. create wraps a presenter provider, and each
 * injectMembers call rejects a null target and then leaves the assignment to
 * BaseMvpFragmentInjector.injectPresenter. Every fragment injected by one instance draws from the
 * same provider.
 */
package com.zlw.superbroker.view.auth.userpwd.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpFragmentInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;

import javax.inject.Provider;

/**
 * Injects the UpdatePwdPresenter into ResetTradePwdFragment through the shared base-fragment helper.
 */
public final class ResetTradePwdFragmentMembersInjector implements MembersInjector<ResetTradePwdFragment> {
  private final Provider<UpdatePwdPresenter> presenterProvider;

  public ResetTradePwdFragmentMembersInjector(Provider<UpdatePwdPresenter> presenterProvider) {
    // A Java assert runs only when assertions are enabled, so in a normal build a null provider is
    // stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetTradePwdFragment> create(Provider<UpdatePwdPresenter> presenterProvider) {
    return new ResetTradePwdFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetTradePwdFragment instance) {
    // A null target fails here, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter, so when a presenter is fetched is up to
    // the helper.
    BaseMvpFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
