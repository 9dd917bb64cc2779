/*
 * Fills OpenAccountChooseAccActivity's presenter for Dagger. injectMembers refuses a null activity
 * with a NullPointerException, then hands the activity and the OpenAccountSubmitPresenter provider
 * to BaseMvpActivityInjector.injectPresenter. The provider is held from construction, so every
 * injection draws from the same provider through that helper.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.view.auth.openaccount.presenter.OpenAccountSubmitPresenter;

import javax.inject.Provider;

/**
 * Injects the OpenAccountSubmitPresenter into OpenAccountChooseAccActivity through the shared base-activity helper.
 */
public final class OpenAccountChooseAccActivityMembersInjector implements MembersInjector<OpenAccountChooseAccActivity> {
  private final Provider<OpenAccountSubmitPresenter> presenterProvider;

  public OpenAccountChooseAccActivityMembersInjector(Provider<OpenAccountSubmitPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpenAccountChooseAccActivity> create(Provider<OpenAccountSubmitPresenter> presenterProvider) {
    return new OpenAccountChooseAccActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OpenAccountChooseAccActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
