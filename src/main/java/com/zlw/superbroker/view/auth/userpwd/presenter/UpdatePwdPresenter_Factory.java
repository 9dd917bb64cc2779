/*
 * A Dagger Factory for UpdatePwdPresenter. Each get call makes a fresh presenter through its
 * no-argument constructor and then applies the held members injector. create is the static way to
 * obtain the factory.
 */
package com.zlw.superbroker.view.auth.userpwd.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdatePwdPresenter_Factory implements Factory<UpdatePwdPresenter> {
  private final MembersInjector<UpdatePwdPresenter> updatePwdPresenterMembersInjector;

  public UpdatePwdPresenter_Factory(MembersInjector<UpdatePwdPresenter> updatePwdPresenterMembersInjector) {  
    // The null check is a Java assert, so it only has effect when assertions are enabled.
    assert updatePwdPresenterMembersInjector != null;
    this.updatePwdPresenterMembersInjector = updatePwdPresenterMembersInjector;
  }

  @Override
  public UpdatePwdPresenter get() {  
    return MembersInjectors.injectMembers(updatePwdPresenterMembersInjector, new UpdatePwdPresenter());
  }

  public static Factory<UpdatePwdPresenter> create(MembersInjector<UpdatePwdPresenter> updatePwdPresenterMembersInjector) {    return new UpdatePwdPresenter_Factory(updatePwdPresenterMembersInjector);
  }

}
