/*
 * Declares the one injection entry point, which fills a TsLineCardFragment and returns it.
 */
package com.zlw.superbroker.view.comm.tsline.card.di;

import com.zlw.superbroker.view.comm.tsline.card.TsLineCardFragment;

public interface TsLineCardComponent {
    TsLineCardFragment inject(TsLineCardFragment fragment);
}
