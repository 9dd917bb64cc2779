/*
 * Declares the injection entry point for HorizontalTsLineFragment, implemented by
 * DaggerHorizontalTsLineComponent.
 */
package com.zlw.superbroker.view.comm.tsline.horizontal.injection;

import com.zlw.superbroker.view.comm.tsline.horizontal.HorizontalTsLineFragment;

public interface HorizontalTsLineComponent {
  /**
   * Injects dependencies into the specified HorizontalTsLineFragment.
   */
  HorizontalTsLineFragment inject(HorizontalTsLineFragment horizontalTsLineFragment);
}
