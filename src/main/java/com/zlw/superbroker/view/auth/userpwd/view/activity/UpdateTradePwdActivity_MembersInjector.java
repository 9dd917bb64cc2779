/*
 * Builds the members injector for UpdateTradePwdActivity. create wraps a provider of
 * UpdateTradePwdPresenter, and injectMembers hands the activity and that provider to
 * BaseMvpActivityInjector.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.UpdateTradePwdPresenter;

import javax.inject.Provider;

/**
 * Injects the UpdateTradePwdPresenter into UpdateTradePwdActivity through the shared base-activity helper.
 */
public final class UpdateTradePwdActivity_MembersInjector implements MembersInjector<UpdateTradePwdActivity> {
  private final Provider<UpdateTradePwdPresenter> presenterProvider;

  public UpdateTradePwdActivity_MembersInjector(Provider<UpdateTradePwdPresenter> presenterProvider) {
    // Active only when Java assertions are enabled; otherwise a null provider passes and is stored
    // unchanged.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateTradePwdActivity> create(Provider<UpdateTradePwdPresenter> presenterProvider) {
    return new UpdateTradePwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateTradePwdActivity instance) {
    // A null activity raises a NullPointerException here, before the helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is forwarded whole, so obtaining the presenter instance is done by the helper.
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
