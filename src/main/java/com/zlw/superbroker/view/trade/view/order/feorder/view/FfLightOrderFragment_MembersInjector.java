/*
 * Injects an FfLightOrderFragment by handing the fragment and the FfLightPresenter provider to
 * BaseMvpFragmentInjector. The provider itself is passed, not a presenter, so when get() runs and
 * which field receives the result are decided there. A null fragment is rejected with a
 * NullPointerException first.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import dagger.MembersInjector;

import com.zlw.superbroker.base.view.BaseMvpFragmentInjector;
import com.zlw.superbroker.view.trade.view.order.feorder.view.light.FfLightPresenter;

import javax.inject.Provider;

public final class FfLightOrderFragment_MembersInjector implements MembersInjector<FfLightOrderFragment> {
  private final Provider<FfLightPresenter> presenterProvider;

  public FfLightOrderFragment_MembersInjector(Provider<FfLightPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FfLightOrderFragment> create(
      Provider<FfLightPresenter> presenterProvider) {
    return new FfLightOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FfLightOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All presenter assignment for this fragment happens inside this call.
    BaseMvpFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
