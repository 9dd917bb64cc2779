/*
 * Fills the presenter field of a HorizontalTsLineFragment from a provider of
 * HorizontalTsLineCallback; each injectMembers call takes one value from the provider, so whether
 * fragments share a presenter depends on the provider given to create.
 */
package com.zlw.superbroker.view.comm.tsline.horizontal;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link HorizontalTsLineFragment}.
 */
public final class HorizontalTsLineFragmentMembersInjector implements MembersInjector<HorizontalTsLineFragment> {
  private final Provider<HorizontalTsLineCallback> presenterProvider;

  public HorizontalTsLineFragmentMembersInjector(Provider<HorizontalTsLineCallback> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HorizontalTsLineFragment> create(Provider<HorizontalTsLineCallback> presenterProvider) {
    return new HorizontalTsLineFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HorizontalTsLineFragment instance) {
    // A null fragment is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
