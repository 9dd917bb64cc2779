/*
 * Adapts PendingForeignModule to Dagger's Factory. get and providePresenter both call the module's
 * createPresenter and reject a null result with a NullPointerException carrying the
 * provides-method message. The component obtains it through create and wraps it in a caching
 * provider.
 */
package com.zlw.superbroker.view.trade.view.pending.di;

import com.zlw.superbroker.view.trade.view.pending.ForeignPendingPresenter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PendingForeignPresenterFactory implements Factory {
    private final PendingForeignModule module;

    @Override
    public Object get() {
        return providePresenter();
    }

    public PendingForeignPresenterFactory(PendingForeignModule module) {
        // The assert only runs when assertions are enabled. Otherwise a null module fails later,
        // in providePresenter.
        assert module != null;
        this.module = module;
    }

    public ForeignPendingPresenter providePresenter() {
        return Preconditions.checkNotNull(
                module.createPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForeignPendingPresenter> create(PendingForeignModule module) {
        return new PendingForeignPresenterFactory(module);
    }
}
