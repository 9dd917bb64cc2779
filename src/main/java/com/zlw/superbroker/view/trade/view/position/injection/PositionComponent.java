/*
 * Declares the one injection entry point; inject returns the same fragment it fills.
 */
package com.zlw.superbroker.view.trade.view.position.injection;

import com.zlw.superbroker.view.trade.view.position.PositionFragment;

public interface PositionComponent {
  PositionFragment inject(PositionFragment positionFragment);
}
