/*
 * Dagger members injector that sets a BaseMvpActivity's presenter from a provider. The instance
 * method and the static helper each call the provider once and store that one object in both
 * presenter and mPresenter, so both fields hold the same presenter.
 */
package com.zlw.superbroker.base.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivityInjector<T extends BasePresenter, C> implements MembersInjector<BaseMvpActivity<T, C>> {
  private Provider<T> presenterProvider;

  public BaseMvpActivityInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(BaseMvpActivity<T, C> instance) {
    // Null targets are rejected here. The static injectPresenter has no such check, so a null
    // instance fails on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = instance.mPresenter = presenterProvider.get();
  }

  public static <T extends BasePresenter, C> void injectPresenter(BaseMvpActivity<T, C> instance, Provider<T> presenterProvider) {
    instance.presenter = instance.mPresenter = presenterProvider.get();
  }
}
