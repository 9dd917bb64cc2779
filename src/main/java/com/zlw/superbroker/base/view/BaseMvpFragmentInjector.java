/*
 * Dagger members injector that sets a BaseMvpFragment's presenter field, with one provider call
 * per injection.
 */
package com.zlw.superbroker.base.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragmentInjector<T extends BasePresenter> implements MembersInjector<BaseMvpFragment<T>> {
  private Provider<T> presenterProvider;

  public BaseMvpFragmentInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(BaseMvpFragment<T> instance) {
    // The static injectPresenter below skips this check, so a null instance fails there on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static <T extends BasePresenter> void injectPresenter(BaseMvpFragment<T> instance, Provider<T> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
