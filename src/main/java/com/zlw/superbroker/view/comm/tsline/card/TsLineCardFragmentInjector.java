/*
 * Dagger members injector that fills TsLineCardFragment's presenter from a provider. injectMembers
 * rejects a null fragment, and the constructor asserts a non-null provider when assertions are
 * enabled.
 */
package com.zlw.superbroker.view.comm.tsline.card;

import dagger.MembersInjector;
import javax.inject.Provider;

 public final class TsLineCardFragmentInjector implements MembersInjector<TsLineCardFragment>
{
  private final Provider<TsLineCardPresenter> presenterProvider;

   public TsLineCardFragmentInjector(Provider<TsLineCardPresenter> presenterProvider)
  {

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(TsLineCardFragment instance)
  {
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(), so the provider's scoping decides whether fragments share a
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<TsLineCardFragment> create(
      Provider<TsLineCardPresenter> presenterProvider)
  {
    return new TsLineCardFragmentInjector(presenterProvider);
  }

}
