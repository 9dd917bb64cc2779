/*
 * Builds LiveDetailPresenter instances for Dagger. Each get() call makes a new presenter with its
 * no-argument constructor, runs the stored members injector on it and returns it, so no instance
 * is shared between calls.
 */
package com.zlw.superbroker.live.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiveDetailPresenter_Factory implements Factory<LiveDetailPresenter> {
  private final MembersInjector<LiveDetailPresenter> liveDetailPresenterMembersInjector;

  public LiveDetailPresenter_Factory(MembersInjector<LiveDetailPresenter> liveDetailPresenterMembersInjector) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null injector is
    // stored as is.
    assert liveDetailPresenterMembersInjector != null;
    this.liveDetailPresenterMembersInjector = liveDetailPresenterMembersInjector;
  }

  @Override
  public LiveDetailPresenter get() {
    return MembersInjectors.injectMembers(liveDetailPresenterMembersInjector, new LiveDetailPresenter());
  }

  public static Factory<LiveDetailPresenter> create(MembersInjector<LiveDetailPresenter> liveDetailPresenterMembersInjector) {
    return new LiveDetailPresenter_Factory(liveDetailPresenterMembersInjector);
  }
}
