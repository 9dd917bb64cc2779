/*
 * Holds the fragment that each presenter callback is built around. providePresenter makes a new
 * callback on every call, and the component's DoubleCheck caches it.
 */
package com.zlw.superbroker.view.comm.kline.horizontal.injection;

import com.zlw.superbroker.view.comm.kline.horizontal.HorizontalKLineCallback;
import com.zlw.superbroker.view.comm.kline.horizontal.HorizontalKLineFragment;

public class HorizontalKLineModule {

  private HorizontalKLineFragment fragment;

  public HorizontalKLineModule(HorizontalKLineFragment fregment) {
    this.fragment = fregment;
  }

  HorizontalKLineCallback providePresenter() {
    return new HorizontalKLineCallback(fragment);
  }
}
