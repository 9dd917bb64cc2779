/*
 * Supplies TradeAccountPresenter instances: each get call builds a new presenter and runs the
 * members injector on it before returning it.
 */
package com.zlw.superbroker.view.me.view.tradeaccount;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TradeAccountPresenterFactory implements Factory<TradeAccountPresenter> {
  private final MembersInjector<TradeAccountPresenter> membersInjector;

  public TradeAccountPresenterFactory(MembersInjector<TradeAccountPresenter> membersInjector) {
    // This null check only runs when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TradeAccountPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new TradeAccountPresenter());
  }

  public static Factory<TradeAccountPresenter> create(
      MembersInjector<TradeAccountPresenter> membersInjector) {
    return new TradeAccountPresenterFactory(membersInjector);
  }

}
