/*
 * Holds the fragment given at construction and builds a new ForeignPositionPresenter bound to it
 * on each providePresenter call, which the factory makes through get.
 */
package com.zlw.superbroker.view.trade.view.position.injection;

import com.zlw.superbroker.view.trade.view.position.ForeignPositionPresenter;
import com.zlw.superbroker.view.trade.view.position.PositionForeignFragment;

public class PositionForeignModule {

  private PositionForeignFragment view;

  public PositionForeignModule(PositionForeignFragment view) {
    this.view = view;
  }

  ForeignPositionPresenter providePresenter() {
    return new ForeignPositionPresenter(view);
  }
}
