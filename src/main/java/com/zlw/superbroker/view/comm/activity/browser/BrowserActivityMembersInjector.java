/*
 * Dagger members injector for BrowserActivity. It keeps a provider of ActivityHolder and, for each
 * activity it is given, sets the activity's activityHolder field from that provider.
 */
package com.zlw.superbroker.view.comm.activity.browser;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BrowserActivityMembersInjector implements MembersInjector<BrowserActivity> {
  private final Provider<ActivityHolder> activityHolderProvider;

  public BrowserActivityMembersInjector(Provider<ActivityHolder> activityHolderProvider) {
    assert activityHolderProvider != null;
    this.activityHolderProvider = activityHolderProvider;
  }

  public static MembersInjector<BrowserActivity> create(Provider<ActivityHolder> activityHolderProvider) {
    return new BrowserActivityMembersInjector(activityHolderProvider);
  }

  @Override
  public void injectMembers(BrowserActivity instance) {
    // A null target is refused at once and leaves nothing injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection, so whether every activity shares one holder depends on the
    // provider's scope.
    instance.activityHolder = activityHolderProvider.get();
  }
}
