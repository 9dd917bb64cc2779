/*
 * Sets DetailFragment's presenter field from the given provider on each injectMembers call.
 */
package com.zlw.superbroker.view.price.view.card.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailFragmentMembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<DetailPresenter> presenterProvider;

  public DetailFragmentMembersInjector(Provider<DetailPresenter> presenterProvider) {  
    // This assert runs only when JVM assertions are enabled; otherwise a null provider is accepted
    // and fails at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailFragment> create(Provider<DetailPresenter> presenterProvider) {  
    return new DetailFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    // A null fragment fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
