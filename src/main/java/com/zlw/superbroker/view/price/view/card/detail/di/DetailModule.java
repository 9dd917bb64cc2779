/*
 * Holds the fragment given at construction and builds a new DetailPresenter bound to it on each
 * providePresenter call.
 */
package com.zlw.superbroker.view.price.view.card.detail.di;

import com.zlw.superbroker.view.price.view.card.detail.DetailFragment;
import com.zlw.superbroker.view.price.view.card.detail.DetailPresenter;

public  class DetailModule {
  private DetailFragment fragment;

  public DetailModule(DetailFragment fragment) {
    this.fragment = fragment;
  }

  DetailPresenter providePresenter() {
    return new DetailPresenter(fragment);
  }
}
