/*
 * A Dagger Factory for MobileVerifyPresenter. Every get call returns a new presenter, built with
 * the no-argument constructor and then passed through the stored members injector. create wraps an
 * injector in a new factory.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MobileVerifyPresenter_Factory implements Factory<MobileVerifyPresenter> {
  private final MembersInjector<MobileVerifyPresenter> mobileVerifyPresenterMembersInjector;

  public MobileVerifyPresenter_Factory(MembersInjector<MobileVerifyPresenter> mobileVerifyPresenterMembersInjector) {  
    // This null check runs only when Java assertions are enabled; otherwise a null injector is
    // accepted.
    assert mobileVerifyPresenterMembersInjector != null;
    this.mobileVerifyPresenterMembersInjector = mobileVerifyPresenterMembersInjector;
  }

  @Override
  public MobileVerifyPresenter get() {  
    return MembersInjectors.injectMembers(mobileVerifyPresenterMembersInjector, new MobileVerifyPresenter());
  }

  public static Factory<MobileVerifyPresenter> create(MembersInjector<MobileVerifyPresenter> mobileVerifyPresenterMembersInjector) {    return new MobileVerifyPresenter_Factory(mobileVerifyPresenterMembersInjector);
  }

}
