/*
 * Builds LiveListPresenter instances for Dagger. Each get() call makes a new presenter, runs it
 * through the stored members injector and returns it, and create is a static shortcut for the
 * constructor.
 */
package com.zlw.superbroker.live.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiveListPresenter_Factory implements Factory<LiveListPresenter> {
  private final MembersInjector<LiveListPresenter> liveListPresenterMembersInjector;

  public LiveListPresenter_Factory(MembersInjector<LiveListPresenter> liveListPresenterMembersInjector) {
    // The null check runs only when assertions are enabled.
    assert liveListPresenterMembersInjector != null;
    this.liveListPresenterMembersInjector = liveListPresenterMembersInjector;
  }

  @Override
  public LiveListPresenter get() {
    return MembersInjectors.injectMembers(liveListPresenterMembersInjector, new LiveListPresenter());
  }

  public static Factory<LiveListPresenter> create(MembersInjector<LiveListPresenter> liveListPresenterMembersInjector) {
    return new LiveListPresenter_Factory(liveListPresenterMembersInjector);
  }
}
