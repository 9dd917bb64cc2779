/*
 * Entry point that fills a KLineCardFragment's members and returns that same fragment.
 */
package com.zlw.superbroker.view.comm.kline.card.di;

import com.zlw.superbroker.view.comm.kline.card.KLineCardFragment;

public interface KLineCardComponent {
  KLineCardFragment inject(KLineCardFragment fragment);
}
