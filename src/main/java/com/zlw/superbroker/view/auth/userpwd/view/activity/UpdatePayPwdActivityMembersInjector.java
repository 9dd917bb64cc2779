/*
 * Builds the members injector for UpdatePayPwdActivity. create wraps a provider, and every
 * injectMembers call hands the activity and that provider to BaseMvpActivityInjector.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdatePayPwdPresenter;

import javax.inject.Provider;

/**
 * Injects the UpdatePayPwdPresenter into UpdatePayPwdActivity through the shared base-activity helper.
 */
public final class UpdatePayPwdActivityMembersInjector implements MembersInjector<UpdatePayPwdActivity> {
  private final Provider<UpdatePayPwdPresenter> presenterProvider;

  public UpdatePayPwdActivityMembersInjector(Provider<UpdatePayPwdPresenter> presenterProvider) {
    // The assert runs only with Java assertions enabled. Without them, a null provider is kept as
    // given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdatePayPwdActivity> create(Provider<UpdatePayPwdPresenter> presenterProvider) {
    return new UpdatePayPwdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdatePayPwdActivity instance) {
    // Rejects a null activity with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the provider is passed, so when the presenter instance is obtained is up to the helper.
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
