package com.zlw.superbroker.view.auth.openaccount.presenter;

/**
 * Each b() call builds a new AccountInfoPresenter and passes it with membersInjector to a.a.c_2.a.
 */
public final class AccountInfoPresenterFactory implements a.a.b_2 {
  private final a.a_2<AccountInfoPresenter> membersInjector;

  public AccountInfoPresenterFactory(a.a_2<AccountInfoPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return createPresenter();
  }

  public static a.a.b_2<AccountInfoPresenter> create(
      a.a_2<AccountInfoPresenter> membersInjector) {
    return new AccountInfoPresenterFactory(membersInjector);
  }

  /**
   * Creates a new AccountInfoPresenter with its members injected.
   */
  public AccountInfoPresenter createPresenter() {
    // No caching here: every call returns a separate instance.
    return a.a.c_2.a(membersInjector, new AccountInfoPresenter());
  }
}
