/*
 * Builds presenters bound to the fragment given at construction; each providePresenter call
 * returns a new HandicapPresenter.
 */
package com.zlw.superbroker.view.price.view.card.handicap.di;

import com.zlw.superbroker.view.price.view.card.handicap.HandicapFragment;
import com.zlw.superbroker.view.price.view.card.handicap.HandicapPresenter;

public class HandicapModule {

  private HandicapFragment fragment;

  public HandicapModule(HandicapFragment fragment) {
    this.fragment = fragment;
  }

  HandicapPresenter providePresenter() {
    return new HandicapPresenter(fragment);
  }
}
