/*
 * Supplies a BindTelActivity with its PhoneVerifyPresenter: the constructor or create keeps the
 * provider, and injectMembers passes it with the activity to
 * BaseMvpActivityInjector.injectPresenter.
 */
package com.zlw.superbroker.view.auth.userauth.view.activity;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.view.auth.userauth.presenter.PhoneVerifyPresenter;

import javax.inject.Provider;

public final class BindTelActivityMembersInjector implements MembersInjector<BindTelActivity> {
  private final Provider<PhoneVerifyPresenter> presenterProvider;

  public BindTelActivityMembersInjector(Provider<PhoneVerifyPresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled, so with them off a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindTelActivity> create(Provider<PhoneVerifyPresenter> presenterProvider) {  
      return new BindTelActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindTelActivity instance) {  
    // A null activity is rejected here with a clear message instead of being passed on to the
    // shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
