/*
 * Dagger factory for BankCardPresenter. get() builds the presenter from a mapper taken from
 * mapperProvider, then applies the stored members injector to the new presenter, so each call
 * returns a freshly constructed presenter.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  private final MembersInjector<BankCardPresenter> membersInjector;

  private final Provider<BankCardMapper> mapperProvider;

  public BankCardPresenter_Factory(MembersInjector<BankCardPresenter> membersInjector,
      Provider<BankCardMapper> mapperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BankCardPresenter get() {
    // The constructor runs before member injection, so injected fields are set on the finished
    // object.
    return MembersInjectors.injectMembers(
        membersInjector, new BankCardPresenter(mapperProvider.get()));
  }

  public static Factory<BankCardPresenter> create(MembersInjector<BankCardPresenter> membersInjector,
      Provider<BankCardMapper> mapperProvider) {
    return new BankCardPresenter_Factory(membersInjector, mapperProvider);
  }
}
