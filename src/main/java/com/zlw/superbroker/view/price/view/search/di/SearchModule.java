/*
 * Keeps the SearchActivity given at construction and builds each SearchPresenter around it, so
 * every presenter from one module refers to that activity.
 */
package com.zlw.superbroker.view.price.view.search.di;

import com.zlw.superbroker.view.price.view.search.SearchActivity;
import com.zlw.superbroker.view.price.view.search.SearchPresenter;

public class SearchModule {

  private SearchActivity activity;

  public SearchModule(SearchActivity activity) {
    this.activity = activity;
  }

  SearchPresenter providePresenter() {
    return new SearchPresenter(activity);
  }


}
