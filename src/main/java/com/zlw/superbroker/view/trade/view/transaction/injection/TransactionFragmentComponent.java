/*
 * Entry point that injects a TransactionFragment; DaggerTransactionFragmentComponent implements
 * it.
 */
package com.zlw.superbroker.view.trade.view.transaction.injection;

import com.zlw.superbroker.view.trade.view.transaction.TransactionFragment;

public interface TransactionFragmentComponent {
    TransactionFragment inject(TransactionFragment fragment);
}
