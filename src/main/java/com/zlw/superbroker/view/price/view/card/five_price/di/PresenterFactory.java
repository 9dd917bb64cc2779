/*
 * Factory that obtains each FivePricePresenter from its FivePriceModule, with get delegating to
 * provide. It rejects a null presenter from the module with a NullPointerException, and create is
 * the static entry point the component uses.
 */
package com.zlw.superbroker.view.price.view.card.five_price.di;

import com.zlw.superbroker.view.price.view.card.five_price.FivePricePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 五档报价 Presenter Factory
 */

public final class PresenterFactory implements Factory<FivePricePresenter> {
    private final FivePriceModule module;

    public PresenterFactory(FivePriceModule module) {
        // The assert only checks when assertions are enabled; otherwise a null module surfaces
        // later, on the first provide call.
        assert module != null;
        this.module = module;
    }

    public FivePricePresenter provide() {
        return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FivePricePresenter> create(FivePriceModule module) {
        return new PresenterFactory(module);
    }

    /**
     * Factory entry point; it returns the same value as provide.
     */
    @Override
    public FivePricePresenter get() {
        return provide();
    }
}
