/*
 * Dagger component contract that injects a vertical K-line fragment and returns it.
 */
package com.zlw.superbroker.view.comm.kline.vertical.injection;

import com.zlw.superbroker.view.comm.kline.vertical.VerticalKLineFragment;

public interface VerticalKLineComponent {

  VerticalKLineFragment inject(VerticalKLineFragment fregment);
}
