/*
 * Dagger members injector for BankCardInfoActivity. It holds a BankCardInfoPresenter provider, and
 * on each injectMembers call it passes the activity and the provider to
 * BaseMvpActivityInjector.injectPresenter.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import dagger.MembersInjector;
import com.zlw.superbroker.base.view.BaseMvpActivityInjector;
import javax.inject.Provider;

public final class BankCardInfoActivityMembersInjector
    implements MembersInjector<BankCardInfoActivity> {
  private final Provider<BankCardInfoPresenter> presenterProvider;

  public BankCardInfoActivityMembersInjector(Provider<BankCardInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankCardInfoActivity> create(Provider<BankCardInfoPresenter> presenterProvider) {
    return new BankCardInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankCardInfoActivity instance) {
    // A null activity fails fast with NullPointerException, and nothing is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
