/*
 * Hands ForgetPwdActivity its presenter. injectMembers rejects a null activity, then passes the
 * activity and the ForgetPwdPresenter provider to BaseMvpActivityInjector.injectPresenter.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.ForgetPwdPresenter;

import javax.inject.Provider;

/**
 * Injects the ForgetPwdPresenter into ForgetPwdActivity through the shared base-activity helper.
 */
public final class ForgetPwdActivityMembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdPresenter> presenterProvider;

  public ForgetPwdActivityMembersInjector(Provider<ForgetPwdPresenter> presenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is stored and passed
    // along at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(Provider<ForgetPwdPresenter> presenterProvider) {
    return new ForgetPwdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter taken from it.
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
