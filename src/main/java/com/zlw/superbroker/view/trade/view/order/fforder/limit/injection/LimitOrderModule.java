/*
 * Holds the fragment passed at construction and builds a new LimitOrderPresenter bound to it each
 * time provideInjector is called.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.limit.injection;

import com.zlw.superbroker.view.trade.view.order.fforder.limit.LimitOrderFragment;
import com.zlw.superbroker.view.trade.view.order.fforder.limit.LimitOrderPresenter;

public class LimitOrderModule {
  private LimitOrderFragment fragment;

  public LimitOrderModule(LimitOrderFragment fragment) {
    this.fragment = fragment;
  }

  LimitOrderPresenter provideInjector() {
    return new LimitOrderPresenter(fragment);
  }
}
