/*
 * Keeps the fragment it was built with and returns a new TsLineCardPresenter bound to that
 * fragment on every providePresenter call.
 */
package com.zlw.superbroker.view.comm.tsline.card.di;

import com.zlw.superbroker.view.comm.tsline.card.TsLineCardFragment;
import com.zlw.superbroker.view.comm.tsline.card.TsLineCardPresenter;

public class TsLineCardModule {
    private TsLineCardFragment fragment;

    public TsLineCardModule(TsLineCardFragment fragment) {
        this.fragment = fragment;
    }

    TsLineCardPresenter providePresenter() {
        return new TsLineCardPresenter(fragment);
    }
}
