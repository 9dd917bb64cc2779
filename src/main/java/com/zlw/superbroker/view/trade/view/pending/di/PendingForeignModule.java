/*
 * Holds the foreign pending-order fragment and builds a ForeignPendingPresenter around it. Each
 * createPresenter call makes a new presenter, and PendingForeignPresenterFactory is what calls it.
 */
package com.zlw.superbroker.view.trade.view.pending.di;

import com.zlw.superbroker.view.trade.view.pending.ForeignPendingPresenter;
import com.zlw.superbroker.view.trade.view.pending.PendingForeignFragment;

public class PendingForeignModule {
    private PendingForeignFragment fragment;

    public PendingForeignModule(PendingForeignFragment fragment) {
        this.fragment = fragment;
    }

    ForeignPendingPresenter createPresenter() {
        return new ForeignPendingPresenter(fragment);
    }

}
