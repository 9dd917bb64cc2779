/*
 * Adapts PendingModule to Dagger's Factory. get delegates to providePresenter, which calls the
 * module's createPresenter and throws a NullPointerException if it returns null. create is the
 * entry point the component uses.
 */
package com.zlw.superbroker.view.trade.view.pending.di;

import com.zlw.superbroker.view.trade.view.pending.PendingPresenter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PendingPresenterFactory implements Factory {
    private final PendingModule module;

    @Override
    public Object get() {
        return providePresenter();
    }

    public PendingPresenterFactory(PendingModule module) {
        // With assertions disabled a null module passes here and only fails when providePresenter
        // runs.
        assert module != null;
        this.module = module;
    }

    public PendingPresenter providePresenter() {
        return Preconditions.checkNotNull(
                module.createPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PendingPresenter> create(PendingModule module) {
        return new PendingPresenterFactory(module);
    }
}
