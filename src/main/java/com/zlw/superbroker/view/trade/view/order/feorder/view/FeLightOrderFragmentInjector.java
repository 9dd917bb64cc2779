/*
 * Injects the light-order fragment by handing its presenter provider to the shared base-fragment
 * injector instead of setting fields directly. The provider passed to create() is stored and
 * reused on every injectMembers call.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.zlw.superbroker.base.view.BaseMvpFragmentInjector;
import com.zlw.superbroker.view.trade.view.order.feorder.view.light.LightOrderPresenter;

public final class FeLightOrderFragmentInjector implements MembersInjector<FeLightOrderFragment> {
  private final Provider<LightOrderPresenter> controllerProvider;

  public FeLightOrderFragmentInjector(Provider<LightOrderPresenter> controllerProvider) {  
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<FeLightOrderFragment> create(Provider<LightOrderPresenter> controllerProvider) {  
      return new FeLightOrderFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(FeLightOrderFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegating keeps presenter wiring in BaseMvpFragmentInjector, so any change to how MVP
    // fragments receive presenters applies here as well.
    BaseMvpFragmentInjector.injectPresenter(instance, controllerProvider);
  }

}
