/*
 * Contract for filling a LimitOrderFragment's dependencies; the component's implementation returns
 * the same fragment it was given.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.limit.injection;

import com.zlw.superbroker.view.trade.view.order.fforder.limit.LimitOrderFragment;

public interface LimitOrderInjector {
  LimitOrderFragment inject(LimitOrderFragment fragment);
}
