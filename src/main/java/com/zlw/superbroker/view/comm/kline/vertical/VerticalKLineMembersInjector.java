/*
 * Sets a vertical K-line fragment's presenter field from the supplied provider. The component
 * builds it with a DoubleCheck-wrapped provider, so every fragment it injects gets the same
 * presenter.
 */
package com.zlw.superbroker.view.comm.kline.vertical;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VerticalKLineMembersInjector implements MembersInjector<VerticalKLineFragment> {
  private final Provider<VerticalKLinePresenter> presenterProvider;

  public VerticalKLineMembersInjector(Provider<VerticalKLinePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerticalKLineFragment> create(
      Provider<VerticalKLinePresenter> presenterProvider) {
    return new VerticalKLineMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerticalKLineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a direct field write, so the fragment's presenter field must stay reachable from
    // this package.
    instance.presenter = presenterProvider.get();
  }
}
