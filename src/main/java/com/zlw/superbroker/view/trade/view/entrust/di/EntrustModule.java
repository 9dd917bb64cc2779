/*
 * Holds the fragment and builds a presenter bound to it. Each call to provideEntrustPresenter
 * creates a new presenter.
 */
package com.zlw.superbroker.view.trade.view.entrust.di;

import com.zlw.superbroker.view.trade.view.entrust.EntrustFragment;
import com.zlw.superbroker.view.trade.view.entrust.EntrustPresenter;

public class EntrustModule {

    private EntrustFragment view;

    public EntrustModule(EntrustFragment view) {
        this.view = view;
    }

    EntrustPresenter provideEntrustPresenter() {
        return new EntrustPresenter(view);
    }
}
