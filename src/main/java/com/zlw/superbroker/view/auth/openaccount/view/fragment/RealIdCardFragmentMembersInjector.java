/*
 * Dagger members injector that passes RealIdCardFragment and the presenter provider to
 * BaseMvpFragmentInjector.injectPresenter.
 */
package com.zlw.superbroker.view.auth.openaccount.view.fragment;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpFragmentInjector;
import com.zlw.superbroker.view.auth.openaccount.presenter.IdCardPresenter;

import javax.inject.Provider;

/**
 * Injects the IdCardPresenter into RealIdCardFragment through the shared base-fragment helper.
 */
public final class RealIdCardFragmentMembersInjector implements MembersInjector<RealIdCardFragment> {
  private final Provider<IdCardPresenter> presenterProvider;

  public RealIdCardFragmentMembersInjector(Provider<IdCardPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealIdCardFragment> create(Provider<IdCardPresenter> presenterProvider) {
    return new RealIdCardFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealIdCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter, so when get is called is up to the base
    // helper.
    BaseMvpFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
