/*
 * Injects the order activity by passing its pending-order presenter provider to the shared MVP
 * activity injector, so the activity's presenter is set the same way as in other MVP activities.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.zlw.superbroker.base.view.BaseMvpActivityInjector;

public final class FeOrderActivityInjector implements MembersInjector<FeOrderActivity> {
  private final Provider<FePendOrderPresenter> presenterProvider;

  public FeOrderActivityInjector(Provider<FePendOrderPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeOrderActivity> create(Provider<FePendOrderPresenter> presenterProvider) {  
      return new FeOrderActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeOrderActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider object itself is forwarded, and this class never calls get() on it.
    BaseMvpActivityInjector.injectPresenter(instance, presenterProvider);
  }

}
