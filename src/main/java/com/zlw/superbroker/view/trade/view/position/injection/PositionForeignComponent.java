/*
 * Declares how a PositionForeignFragment gets its presenter; inject returns the fragment it was
 * given.
 */
package com.zlw.superbroker.view.trade.view.position.injection;

import com.zlw.superbroker.view.trade.view.position.PositionForeignFragment;

public interface PositionForeignComponent {
  PositionForeignFragment inject(PositionForeignFragment positionForeignFragment);
}
