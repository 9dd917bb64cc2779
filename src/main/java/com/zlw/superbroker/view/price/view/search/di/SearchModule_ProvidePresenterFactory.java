/*
 * Adapts SearchModule.providePresenter to the Factory interface: get delegates to getPresenter,
 * which calls the module on each call and throws NullPointerException with a message if the module
 * returns null. Caching is left to the caller; DaggerSearchComponent wraps this factory in
 * DoubleCheck.
 */
package com.zlw.superbroker.view.price.view.search.di;

import com.zlw.superbroker.view.price.view.search.SearchPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvidePresenterFactory implements Factory<SearchPresenter> {
  private final SearchModule module;

  public SearchModule_ProvidePresenterFactory(SearchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchPresenter get() {
    return getPresenter();
  }

  public SearchPresenter getPresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchPresenter> create(SearchModule module) {
    return new SearchModule_ProvidePresenterFactory(module);
  }
}
