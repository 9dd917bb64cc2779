/*
 * A Dagger Factory for VerifyCodePresenter. get constructs a new presenter with the no-argument
 * constructor and runs the stored members injector on it before returning it. create builds the
 * factory from that injector.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class VerifyCodePresenter_Factory implements Factory<VerifyCodePresenter> {
  private final MembersInjector<VerifyCodePresenter> verifyCodePresenterMembersInjector;

  public VerifyCodePresenter_Factory(MembersInjector<VerifyCodePresenter> verifyCodePresenterMembersInjector) {  
    // Java asserts run only when enabled, so this line may not stop a null injector.
    assert verifyCodePresenterMembersInjector != null;
    this.verifyCodePresenterMembersInjector = verifyCodePresenterMembersInjector;
  }

  @Override
  public VerifyCodePresenter get() {  
    return MembersInjectors.injectMembers(verifyCodePresenterMembersInjector, new VerifyCodePresenter());
  }

  public static Factory<VerifyCodePresenter> create(MembersInjector<VerifyCodePresenter> verifyCodePresenterMembersInjector) {    return new VerifyCodePresenter_Factory(verifyCodePresenterMembersInjector);
  }

}
