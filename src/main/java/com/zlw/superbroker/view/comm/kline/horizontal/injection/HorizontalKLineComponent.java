/*
 * Dagger component contract that fills a horizontal K-line fragment's injected members and returns
 * that same fragment.
 */
package com.zlw.superbroker.view.comm.kline.horizontal.injection;

import com.zlw.superbroker.view.comm.kline.horizontal.HorizontalKLineFragment;

public interface HorizontalKLineComponent {

  HorizontalKLineFragment inject(HorizontalKLineFragment fregment);
}
