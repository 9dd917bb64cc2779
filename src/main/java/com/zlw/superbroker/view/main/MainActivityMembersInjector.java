/*
 * Dagger member injector for MainActivity: injectMembers sets the activity's package-visible
 * presenter field to whatever the provider returns. The provider is given through create or the
 * constructor.
 */
package com.zlw.superbroker.view.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider) {
    return new MainActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails with NullPointerException; the constructor's assert checks the provider
    // only when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
