package com.zlw.superbroker.view.auth.userauth.view.activity;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import com.zlw.superbroker.view.auth.userauth.presenter.RegisterPresenter;

import javax.inject.Provider;

/**
 * Injects the RegisterPresenter into RegisterActivity through the shared base-activity helper.
 */
public final class RegisterActivityMembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivityMembersInjector(Provider<RegisterPresenter> presenterProvider) {  
    // This check runs only when assertions are enabled. Otherwise a null provider is accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> presenterProvider) {  
      return new RegisterActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {  
    // A null activity fails here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
