/*
 * Sets a KLineCardFragment's presenter field from a provider; through DaggerKLineCardComponent
 * that provider is memoized, so repeated injections get one presenter.
 */
package com.zlw.superbroker.view.comm.kline.card;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KLineCardFragmentMembersInjector implements MembersInjector<KLineCardFragment> {
  private final Provider<KLineCardPresenter> presenterProvider;

  public KLineCardFragmentMembersInjector(Provider<KLineCardPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KLineCardFragment> create(
      Provider<KLineCardPresenter> presenterProvider) {
    return new KLineCardFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(KLineCardFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
