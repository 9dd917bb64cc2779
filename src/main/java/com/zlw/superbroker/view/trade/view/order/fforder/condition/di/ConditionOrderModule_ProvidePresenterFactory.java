/*
 * Adapts ConditionOrderModule to a Dagger Factory. get calls providePresenter on the held module
 * every time it is invoked, and rejects a null result.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.condition.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zlw.superbroker.view.trade.view.order.fforder.condition.ConditionOrderPresenter;

public final class ConditionOrderModule_ProvidePresenterFactory implements Factory<ConditionOrderPresenter> {
    private final ConditionOrderModule module;

    public ConditionOrderModule_ProvidePresenterFactory(ConditionOrderModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ConditionOrderPresenter get() {
        // A null presenter from the module raises a NullPointerException with this message instead
        // of reaching the fragment.
        return Preconditions.checkNotNull(
                module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * ConditionOrderComponent.initialize uses this to build the factory that it wraps in
     * DoubleCheck.
     */
    public static Factory<ConditionOrderPresenter> create(ConditionOrderModule module) {
        return new ConditionOrderModule_ProvidePresenterFactory(module);
    }
}
