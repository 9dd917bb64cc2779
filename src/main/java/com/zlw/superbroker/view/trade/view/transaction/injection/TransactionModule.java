/*
 * Keeps the TransactionFragment and builds a TransactionPresenter around it for the component.
 */
package com.zlw.superbroker.view.trade.view.transaction.injection;

import com.zlw.superbroker.view.trade.view.transaction.TransactionFragment;
import com.zlw.superbroker.view.trade.view.transaction.TransactionPresenter;

public class TransactionModule {

    private TransactionFragment fragment;

    public TransactionModule(TransactionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call creates a new presenter.
     */
    TransactionPresenter providePresenter() {
        return new TransactionPresenter(fragment);
    }
}
