/*
 * Adapts OptionalModule to a Dagger Factory. Each get call asks the module for a presenter and
 * rejects a null result with the given message. DaggerOptionalComponent obtains instances through
 * the static create method.
 */
package com.zlw.superbroker.view.price.view.optional.di;

import com.zlw.superbroker.view.price.view.optional.OptionalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<OptionalPresenter> {
    private final OptionalModule module;

    public PresenterFactory(OptionalModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OptionalPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OptionalPresenter> create(OptionalModule module) {
        return new PresenterFactory(module);
    }
}
