package com.zlw.superbroker.view.auth.openaccount.presenter;

/**
 * Each b() call creates a new RealNamePresenter and passes it with membersInjector to a.a.c_2.a.
 */
public final class RealNamePresenterFactory implements a.a.b_2 {
  private final a.a_2<RealNamePresenter> membersInjector;

  public RealNamePresenterFactory(a.a_2<RealNamePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return createPresenter();
  }

  public static a.a.b_2<RealNamePresenter> create(
      a.a_2<RealNamePresenter> membersInjector) {
    return new RealNamePresenterFactory(membersInjector);
  }

  /**
   * Creates a new RealNamePresenter with its members injected.
   */
  public RealNamePresenter createPresenter() {
    // No instance is kept; every call returns a separate presenter.
    return a.a.c_2.a(membersInjector, new RealNamePresenter());
  }
}
