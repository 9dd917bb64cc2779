/*
 * Supplies MyInfoPresenter instances for dependency injection. get builds a new presenter with its
 * no-argument constructor and runs the members injector on it before returning it, so each call
 * yields a distinct instance.
 */
package com.zlw.superbroker.view.me.view.info;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyInfoPresenterFactory implements Factory<MyInfoPresenter> {
  private final MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector;

  public MyInfoPresenterFactory(MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector) {
    // Only checked when Java assertions are enabled.
    assert myInfoPresenterMembersInjector != null;
    this.myInfoPresenterMembersInjector = myInfoPresenterMembersInjector;
  }

  @Override
  public MyInfoPresenter get() {
    return MembersInjectors.injectMembers(
        myInfoPresenterMembersInjector, new MyInfoPresenter());
  }

  public static Factory<MyInfoPresenter> create(
      MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector) {
    return new MyInfoPresenterFactory(myInfoPresenterMembersInjector);
  }
}
