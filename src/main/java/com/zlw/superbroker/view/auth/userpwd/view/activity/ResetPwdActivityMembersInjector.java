/*
 * Hands ResetPwdActivity its presenter. injectMembers throws on a null activity, then gives the
 * activity and the UpdatePwdPresenter provider to BaseMvpActivityInjector.injectPresenter.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePwdPresenter;

import javax.inject.Provider;

/**
 * Injects the UpdatePwdPresenter into ResetPwdActivity through the shared base-activity helper.
 */
public final class ResetPwdActivityMembersInjector implements MembersInjector<ResetPwdActivity> {
  private final Provider<UpdatePwdPresenter> presenterProvider;

  public ResetPwdActivityMembersInjector(Provider<UpdatePwdPresenter> presenterProvider) {
    // Active only when assertions are enabled. Without them, a null provider is stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPwdActivity> create(Provider<UpdatePwdPresenter> presenterProvider) {
    return new ResetPwdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPwdActivity instance) {
    // Rejecting null here makes the failure happen at the injector, with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
