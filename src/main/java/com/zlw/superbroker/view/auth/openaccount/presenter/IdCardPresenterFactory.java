package com.zlw.superbroker.view.auth.openaccount.presenter;

/**
 * Each b() call builds a new IdCardPresenter and passes it with membersInjector to a.a.c_2.a.
 */
public final class IdCardPresenterFactory implements a.a.b_2 {
  private final a.a_2<IdCardPresenter> membersInjector;

  public IdCardPresenterFactory(a.a_2<IdCardPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return createPresenter();
  }

  public static a.a.b_2<IdCardPresenter> create(a.a_2<IdCardPresenter> membersInjector) {
    return new IdCardPresenterFactory(membersInjector);
  }

  /**
   * Creates a new IdCardPresenter with its members injected.
   */
  public IdCardPresenter createPresenter() {
    // Nothing is cached, so every call yields a separate instance.
    return a.a.c_2.a(membersInjector, new IdCardPresenter());
  }
}
