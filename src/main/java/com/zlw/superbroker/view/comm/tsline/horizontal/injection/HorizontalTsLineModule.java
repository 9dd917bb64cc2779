/*
 * Holds the fragment that the callback is built for. Each call to provideTsLine wraps that
 * fragment in a new HorizontalTsLineCallback, so any sharing of the callback comes from the
 * caller.
 */
package com.zlw.superbroker.view.comm.tsline.horizontal.injection;

import com.zlw.superbroker.view.comm.tsline.horizontal.HorizontalTsLineCallback;
import com.zlw.superbroker.view.comm.tsline.horizontal.HorizontalTsLineFragment;

public class HorizontalTsLineModule {

  private HorizontalTsLineFragment fragment;

  public HorizontalTsLineModule(HorizontalTsLineFragment fragment) {
    this.fragment = fragment;
  }

  HorizontalTsLineCallback provideTsLine() {
    return new HorizontalTsLineCallback(fragment);
  }

}
