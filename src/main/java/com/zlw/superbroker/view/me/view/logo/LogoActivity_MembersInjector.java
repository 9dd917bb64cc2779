/*
 * Injects LogoActivity's presenter field from a provider. Each injectMembers call takes a value
 * from the provider and rejects a null activity with a NullPointerException.
 */
package com.zlw.superbroker.view.me.view.logo;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LogoActivity_MembersInjector implements MembersInjector<LogoActivity> {
  private final Provider<LogoPresenter> presenterProvider;

  public LogoActivity_MembersInjector(Provider<LogoPresenter> presenterProvider) {
    // This assertion runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LogoActivity> create(Provider<LogoPresenter> presenterProvider) {
    return new LogoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LogoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
