/*
 * Adapts TsLineCardModule to Dagger's Factory: each get asks the module for a new presenter and
 * throws NullPointerException if the module returns null.
 */
package com.zlw.superbroker.view.comm.tsline.card.di;

import com.zlw.superbroker.view.comm.tsline.card.TsLineCardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TsLineCardModuleFactory implements Factory<TsLineCardPresenter> {
    private final TsLineCardModule module;

    public TsLineCardModuleFactory(TsLineCardModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TsLineCardPresenter get() {
        return providePresenter();
    }

    public TsLineCardPresenter providePresenter() {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * No caching happens here; the component wraps the result in DoubleCheck to share one
     * presenter.
     */
    public static Factory<TsLineCardPresenter> create(TsLineCardModule module) {
        return new TsLineCardModuleFactory(module);
    }
}
