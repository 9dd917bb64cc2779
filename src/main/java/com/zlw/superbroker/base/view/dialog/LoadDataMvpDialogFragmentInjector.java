/*
 * Dagger members injector that sets the presenter field of a LoadDataMvpDialogFragment to
 * provider.get(), once per injection call.
 */
package com.zlw.superbroker.base.view.dialog;

import com.zlw.superbroker.base.view.MvpPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoadDataMvpDialogFragmentInjector<T extends MvpPresenter>
    implements MembersInjector<LoadDataMvpDialogFragment<T>> {
  private Provider<T> provider;

  public LoadDataMvpDialogFragmentInjector(Provider<T> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(LoadDataMvpDialogFragment<T> instance) {
    // Only injectMembers checks for null; injectFragment given a null instance fails at the field
    // write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static <T extends MvpPresenter> void injectFragment(LoadDataMvpDialogFragment<T> instance,
      Provider<T> provider) {
    instance.presenter = provider.get();
  }
}
