/*
 * Keeps the vertical fragment so that providePresenter can build a new VerticalKLinePresenter
 * bound to it on each call; the component caches the result.
 */
package com.zlw.superbroker.view.comm.kline.vertical.injection;

import com.zlw.superbroker.view.comm.kline.vertical.VerticalKLineFragment;
import com.zlw.superbroker.view.comm.kline.vertical.VerticalKLinePresenter;

public class VerticalKLineModule {

  private VerticalKLineFragment fragment;

  public VerticalKLineModule(VerticalKLineFragment fregment) {
    this.fragment = fregment;
  }

  VerticalKLinePresenter providePresenter() {
    return new VerticalKLinePresenter(fragment);
  }
}
