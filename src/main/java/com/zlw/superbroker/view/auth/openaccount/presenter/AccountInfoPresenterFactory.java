/*
 * Creates AccountInfoPresenter instances for injection: every get() call builds a fresh presenter
 * and runs the stored MembersInjector on it, so a caller wanting one shared instance must wrap
 * this factory, as DoubleCheck does in DaggerTradePwdComponent.
 */
package com.zlw.superbroker.view.auth.openaccount.presenter;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;
import dagger.MembersInjector;

public final class AccountInfoPresenterFactory implements Factory {
  private final MembersInjector<AccountInfoPresenter> membersInjector;

  public AccountInfoPresenterFactory(MembersInjector<AccountInfoPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public static Factory<AccountInfoPresenter> create(
      MembersInjector<AccountInfoPresenter> membersInjector) {
    return new AccountInfoPresenterFactory(membersInjector);
  }

  /**
   * Creates a new AccountInfoPresenter with its members injected.
   */
  public AccountInfoPresenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new AccountInfoPresenter());
  }
}
