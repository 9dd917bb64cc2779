/*
 * Fills OpenAccountActivity's presenter for Dagger. injectMembers rejects a null activity, then
 * passes the activity and the AccountInfoPresenter provider on to
 * BaseMvpActivityInjector.injectPresenter.
 */
package com.zlw.superbroker.view.auth.openaccount.view.activity;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.view.auth.openaccount.presenter.AccountInfoPresenter;

import javax.inject.Provider;

/**
 * Injects the AccountInfoPresenter into OpenAccountActivity through the shared base-activity helper.
 */
public final class OpenAccountActivityMembersInjector implements MembersInjector<OpenAccountActivity> {
  private final Provider<AccountInfoPresenter> presenterProvider;

  public OpenAccountActivityMembersInjector(Provider<AccountInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OpenAccountActivity> create(Provider<AccountInfoPresenter> presenterProvider) {
    return new OpenAccountActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OpenAccountActivity instance) {
    // Fails at once with a NullPointerException that names the cause, so the helper never receives
    // a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
