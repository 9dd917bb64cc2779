/*
 * Builds the members injector for UpdatePwdActivity, which receives a ResetPwdPresenter. create
 * wraps the provider, and injectMembers delegates to BaseMvpActivityInjector.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.ResetPwdPresenter;

import javax.inject.Provider;

/**
 * Injects the ResetPwdPresenter into UpdatePwdActivity through the shared base-activity helper.
 */
public final class UpdatePwdActivityMembersInjector implements MembersInjector<UpdatePwdActivity> {
  private final Provider<ResetPwdPresenter> presenterProvider;

  public UpdatePwdActivityMembersInjector(Provider<ResetPwdPresenter> presenterProvider) {
    // The assert only fires when assertions are enabled at run time. Otherwise a null provider is
    // stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdatePwdActivity> create(Provider<ResetPwdPresenter> presenterProvider) {
    return new UpdatePwdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdatePwdActivity instance) {
    // A null activity is refused with a NullPointerException before the helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper receives the provider itself, not a presenter instance.
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
