/*
 * Dagger Factory that delegates to TransactionModule.providePresenter and rejects a null result.
 * The component reaches it through create().
 */
package com.zlw.superbroker.view.trade.view.transaction.injection;

import com.zlw.superbroker.view.trade.view.transaction.TransactionPresenter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class TransactionModuleProvideFactory implements Factory<TransactionPresenter> {
    private final TransactionModule module;

    public TransactionModuleProvideFactory(TransactionModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Throws if the module ever returns null, with the message explaining that the provider is
     * non-nullable.
     */
    @Override
    public TransactionPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry used by DaggerTransactionFragmentComponent.initialize.
     */
    public static Factory<TransactionPresenter> create(TransactionModule module) {
        return new TransactionModuleProvideFactory(module);
    }
}
