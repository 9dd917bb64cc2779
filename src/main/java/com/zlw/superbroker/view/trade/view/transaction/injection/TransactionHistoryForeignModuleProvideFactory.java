/*
 * Adapts TransactionHistoryForeignModule to Dagger's Factory interface. Each get() asks the module
 * for a presenter and rejects a null result, and create() is the entry point the component uses.
 */
package com.zlw.superbroker.view.trade.view.transaction.injection;

import com.zlw.superbroker.view.trade.view.transaction.TransactionHistoryForeignPresenter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class TransactionHistoryForeignModuleProvideFactory
        implements Factory<TransactionHistoryForeignPresenter> {
    private final TransactionHistoryForeignModule module;

    public TransactionHistoryForeignModuleProvideFactory(TransactionHistoryForeignModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * A new presenter comes back on each call. Caching happens only in the component's DoubleCheck
     * wrapper.
     */
    @Override
    public TransactionHistoryForeignPresenter get() {
        return Preconditions.checkNotNull(
                module.provideForeignPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor; the module is required to be non-null.
     */
    public static Factory<TransactionHistoryForeignPresenter> create(TransactionHistoryForeignModule module) {
        return new TransactionHistoryForeignModuleProvideFactory(module);
    }
}
