/*
 * Fills RealNameActivity's presenter for Dagger. A null activity is rejected with a
 * NullPointerException; otherwise the activity and the RealNamePresenter provider go to
 * BaseMvpActivityInjector.injectPresenter. create is a static shortcut for the constructor.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.view.auth.openaccount.presenter.RealNamePresenter;

import javax.inject.Provider;

/**
 * Injects the RealNamePresenter into RealNameActivity through the shared base-activity helper.
 */
public final class RealNameActivityMembersInjector implements MembersInjector<RealNameActivity> {
  private final Provider<RealNamePresenter> presenterProvider;

  public RealNameActivityMembersInjector(Provider<RealNamePresenter> presenterProvider) {
    // The null check on the provider runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealNameActivity> create(Provider<RealNamePresenter> presenterProvider) {
    return new RealNameActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
