/*
 * Dagger factory that asks VerticalTsLineModule for a presenter on each get().
 * DaggerVerticalTsLineComponent wraps it in DoubleCheck, which limits it to one call per
 * component.
 */
package com.zlw.superbroker.view.comm.tsline.vertical.di;

import com.zlw.superbroker.view.comm.tsline.vertical.VerticalTsLinePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerticalTsLineModule_ProvidePresenterFactory implements Factory<VerticalTsLinePresenter> {
    private final VerticalTsLineModule module;

    public VerticalTsLineModule_ProvidePresenterFactory(VerticalTsLineModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public VerticalTsLinePresenter get() {
        // A null from providePresenter would throw here with this message instead of reaching the
        // fragment.
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VerticalTsLinePresenter> create(VerticalTsLineModule module) {
        return new VerticalTsLineModule_ProvidePresenterFactory(module);
    }
}
