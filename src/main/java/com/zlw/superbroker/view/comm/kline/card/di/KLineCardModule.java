/*
 * Keeps the fragment a presenter is built for; each provideKLineCardPresenter call creates a new
 * presenter bound to that fragment.
 */
package com.zlw.superbroker.view.comm.kline.card.di;

import com.zlw.superbroker.view.comm.kline.card.KLineCardFragment;
import com.zlw.superbroker.view.comm.kline.card.KLineCardPresenter;

public class KLineCardModule {

    private KLineCardFragment fragment;

    public KLineCardModule(KLineCardFragment fragment) {
        this.fragment = fragment;
    }

    KLineCardPresenter provideKLineCardPresenter() {
        return new KLineCardPresenter(fragment);
    }
}
