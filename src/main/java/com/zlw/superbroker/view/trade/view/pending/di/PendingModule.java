/*
 * Keeps the pending-order fragment and creates a new PendingPresenter bound to it whenever
 * PendingPresenterFactory asks.
 */
package com.zlw.superbroker.view.trade.view.pending.di;

import com.zlw.superbroker.view.trade.view.pending.PendingFragment;
import com.zlw.superbroker.view.trade.view.pending.PendingPresenter;

public class PendingModule {
    private PendingFragment fragment;

    public PendingModule(PendingFragment fragment) {
        this.fragment = fragment;
    }

    PendingPresenter createPresenter() {
        return new PendingPresenter(fragment);
    }

}
