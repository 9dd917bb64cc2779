/*
 * Dagger members injector for BankCardActivity. It keeps a provider of BankCardPresenter, and each
 * injectMembers call hands the activity and that provider to
 * BaseMvpActivityInjector.injectPresenter.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import dagger.MembersInjector;
import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import javax.inject.Provider;

public final class BankCardActivityMembersInjector implements MembersInjector<BankCardActivity> {
  private final Provider<BankCardPresenter> presenterProvider;

  public BankCardActivityMembersInjector(Provider<BankCardPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankCardActivity> create(Provider<BankCardPresenter> presenterProvider) {
    return new BankCardActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardActivity instance) {
    // A null target is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
