/*
 * Builds the members injector for SetPayPwdActivity. create wraps a provider, and each
 * injectMembers call passes the activity and that provider to BaseMvpActivityInjector.
 */
package com.zlw.superbroker.view.auth.userpwd.view.activity;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.view.auth.userpwd.presenter.SetPayPwdPresenter;

import javax.inject.Provider;

/**
 * Injects the SetPayPwdPresenter into SetPayPwdActivity through the shared base-activity helper.
 */
public final class SetPayPwdActivityMembersInjector implements MembersInjector<SetPayPwdActivity> {
  private final Provider<SetPayPwdPresenter> presenterProvider;

  public SetPayPwdActivityMembersInjector(Provider<SetPayPwdPresenter> presenterProvider) {
    // The assert is checked only when Java assertions are enabled. Otherwise a null provider is
    // stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetPayPwdActivity> create(Provider<SetPayPwdPresenter> presenterProvider) {
    return new SetPayPwdActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetPayPwdActivity instance) {
    // A null activity fails here with a NullPointerException before the helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed rather than a presenter, so obtaining the instance is left to
    // the helper.
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
