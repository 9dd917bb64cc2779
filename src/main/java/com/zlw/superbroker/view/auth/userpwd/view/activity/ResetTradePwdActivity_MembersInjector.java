/*
 * Hands ResetTradePwdActivity its presenter. injectMembers refuses a null activity, then passes
 * the activity and the MobileVerifyPresenter provider to BaseMvpActivityInjector.injectPresenter.
 * The provider arrives through the constructor or create.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.MobileVerifyPresenter;

import javax.inject.Provider;

/**
 * Injects the MobileVerifyPresenter into ResetTradePwdActivity through the shared base-activity helper.
 */
public final class ResetTradePwdActivity_MembersInjector implements MembersInjector<ResetTradePwdActivity> {
  private final Provider<MobileVerifyPresenter> presenterProvider;

  public ResetTradePwdActivity_MembersInjector(Provider<MobileVerifyPresenter> presenterProvider) {
    // Evaluated only when assertions are enabled. With them off, a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetTradePwdActivity> create(Provider<MobileVerifyPresenter> presenterProvider) {
    return new ResetTradePwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetTradePwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is handed over, not a presenter.
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
