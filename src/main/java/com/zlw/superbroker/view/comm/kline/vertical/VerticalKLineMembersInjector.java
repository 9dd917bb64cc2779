package com.zlw.superbroker.view.comm.kline.vertical;

/**
 * Assigns VerticalKLineFragment.presenter directly, so that field must stay visible within this
 * package.
 */
public final class VerticalKLineMembersInjector implements a.a_2<VerticalKLineFragment> {
  private final javax.a.a_2<VerticalKLinePresenter> presenterProvider;

  public VerticalKLineMembersInjector(javax.a.a_2<VerticalKLinePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<VerticalKLineFragment> create(
      javax.a.a_2<VerticalKLinePresenter> presenterProvider) {
    return new VerticalKLineMembersInjector(presenterProvider);
  }

  @Override
  public void a(VerticalKLineFragment instance) {
    // A null fragment fails here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.b();
  }
}
