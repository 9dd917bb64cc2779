package com.zlw.superbroker.view.auth.openaccount.presenter;

/**
 * Each b() call creates a new OpenAccountSubmitPresenter and passes it with membersInjector to
 * a.a.c_2.a.
 */
public final class OpenAccountSubmitPresenterFactory implements a.a.b_2 {
  private final a.a_2<OpenAccountSubmitPresenter> membersInjector;

  public OpenAccountSubmitPresenterFactory(
      a.a_2<OpenAccountSubmitPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return createPresenter();
  }

  public static a.a.b_2<OpenAccountSubmitPresenter> create(
      a.a_2<OpenAccountSubmitPresenter> membersInjector) {
    return new OpenAccountSubmitPresenterFactory(membersInjector);
  }

  /**
   * Creates a new OpenAccountSubmitPresenter with its members injected.
   */
  public OpenAccountSubmitPresenter createPresenter() {
    // No instance is kept; every call returns a separate presenter.
    return a.a.c_2.a(membersInjector, new OpenAccountSubmitPresenter());
  }
}
