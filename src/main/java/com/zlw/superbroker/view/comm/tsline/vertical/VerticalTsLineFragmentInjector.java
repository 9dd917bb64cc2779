/*
 * Supplies a fragment's presenter field from a provider each time injectMembers is called.
 */
package com.zlw.superbroker.view.comm.tsline.vertical;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerticalTsLineFragmentInjector
    implements MembersInjector<VerticalTsLineFragment> {
  /**
   * Queried anew on every injectMembers call.
   */
  private final Provider<VerticalTsLinePresenter> presenterProvider;

  public VerticalTsLineFragmentInjector(
      Provider<VerticalTsLinePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerticalTsLineFragment> create(
      Provider<VerticalTsLinePresenter> presenterProvider) {
    return new VerticalTsLineFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerticalTsLineFragment instance) {
    // A null fragment fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter the fragment already held.
    instance.presenter = presenterProvider.get();
  }
}
