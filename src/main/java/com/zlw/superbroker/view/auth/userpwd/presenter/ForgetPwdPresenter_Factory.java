/*
 * A Dagger Factory for ForgetPwdPresenter. Each get call builds a new presenter with the
 * no-argument constructor and runs the supplied members injector on it. create is the static way
 * to build the factory.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector;

  public ForgetPwdPresenter_Factory(MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector) {  
    // A Java assert is checked only when assertions are enabled, so without them a null injector
    // gets through here.
    assert forgetPwdPresenterMembersInjector != null;
    this.forgetPwdPresenterMembersInjector = forgetPwdPresenterMembersInjector;
  }

  @Override
  public ForgetPwdPresenter get() {  
    return MembersInjectors.injectMembers(forgetPwdPresenterMembersInjector, new ForgetPwdPresenter());
  }

  public static Factory<ForgetPwdPresenter> create(MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector) {    return new ForgetPwdPresenter_Factory(forgetPwdPresenterMembersInjector);
  }

}
