/*
 * Contract for filling a HandicapFragment's injected members and handing it back.
 */
package com.zlw.superbroker.view.price.view.card.handicap.di;

import com.zlw.superbroker.view.price.view.card.handicap.HandicapFragment;

public interface HandicapInjector {
  HandicapFragment inject(HandicapFragment fragment);
}
