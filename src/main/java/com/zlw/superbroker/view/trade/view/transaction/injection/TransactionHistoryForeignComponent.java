/*
 * Injection entry point for TransactionHistoryForeignFragment;
 * DaggerTransactionHistoryForeignComponent implements it.
 */
package com.zlw.superbroker.view.trade.view.transaction.injection;

import com.zlw.superbroker.view.trade.view.transaction.TransactionHistoryForeignFragment;

public interface TransactionHistoryForeignComponent {
    TransactionHistoryForeignFragment inject(TransactionHistoryForeignFragment fragment);
}
