/*
 * Assigns a presenter to a FivePriceFragment: injectMembers rejects a null fragment with
 * NullPointerException, then stores presenterProvider.get() in the fragment's package-visible
 * presenter field. Whether repeated calls share one presenter depends on the provider passed to
 * create.
 */
package com.zlw.superbroker.view.price.view.card.five_price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FivePriceFragmentMembersInjector implements MembersInjector<FivePriceFragment> {
  private final Provider<FivePricePresenter> presenterProvider;

  public FivePriceFragmentMembersInjector(
      Provider<FivePricePresenter> presenterProvider) {  assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FivePriceFragment> create(
      Provider<FivePricePresenter> presenterProvider) {
    return new FivePriceFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FivePriceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
