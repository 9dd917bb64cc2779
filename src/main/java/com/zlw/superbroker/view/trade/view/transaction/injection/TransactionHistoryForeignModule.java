/*
 * Holds the fragment passed at construction and creates the history presenter for it. The factory
 * calls this module through the component, and the component's DoubleCheck wrapper turns each new
 * presenter into a single shared one.
 */
package com.zlw.superbroker.view.trade.view.transaction.injection;

import com.zlw.superbroker.view.trade.view.transaction.TransactionHistoryForeignFragment;
import com.zlw.superbroker.view.trade.view.transaction.TransactionHistoryForeignPresenter;

public class TransactionHistoryForeignModule {

    private TransactionHistoryForeignFragment fragment;

    public TransactionHistoryForeignModule(TransactionHistoryForeignFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every call returns a new presenter tied to the stored fragment.
     */
    TransactionHistoryForeignPresenter provideForeignPresenter() {
        return new TransactionHistoryForeignPresenter(fragment);
    }
}
