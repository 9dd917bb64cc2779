/*
 * Dagger factory for BankCardInfoPresenter. get() takes a BankCardMapper from its provider, passes
 * it to the constructor, then runs the stored members injector over the new presenter before
 * returning it, so each get() constructs a new presenter.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class BankCardInfoPresenter_Factory implements Factory<BankCardInfoPresenter> {
  private final MembersInjector<BankCardInfoPresenter> membersInjector;

  private final Provider<BankCardMapper> mapperProvider;

  public BankCardInfoPresenter_Factory(MembersInjector<BankCardInfoPresenter> membersInjector,
      Provider<BankCardMapper> mapperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BankCardInfoPresenter get() {
    // Construction must come first because members can only be injected into an existing object.
    return MembersInjectors.injectMembers(
        membersInjector, new BankCardInfoPresenter(mapperProvider.get()));
  }

  public static Factory<BankCardInfoPresenter> create(
      MembersInjector<BankCardInfoPresenter> membersInjector,
      Provider<BankCardMapper> mapperProvider) {
    return new BankCardInfoPresenter_Factory(membersInjector, mapperProvider);
  }
}
