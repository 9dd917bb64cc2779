/*
 * Holds the fragment given at construction and returns a new PositionPresenter bound to it from
 * each providePresenter call.
 */
package com.zlw.superbroker.view.trade.view.position.injection;

import com.zlw.superbroker.view.trade.view.position.PositionFragment;
import com.zlw.superbroker.view.trade.view.position.PositionPresenter;

public class PositionModule {

  private PositionFragment view;

  public PositionModule(PositionFragment view) {
    this.view = view;
  }

  PositionPresenter providePresenter() {
    return new PositionPresenter(view);
  }
}
