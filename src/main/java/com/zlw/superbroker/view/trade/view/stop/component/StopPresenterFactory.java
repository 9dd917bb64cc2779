/*
 * Supplies StopProfitAndLossPresenter instances to the component by passing each get() call on to
 * the module's providePresenter method and rejecting a null result.
 */
package com.zlw.superbroker.view.trade.view.stop.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zlw.superbroker.view.trade.view.stop.StopProfitAndLossPresenter;

public final class StopPresenterFactory implements Factory<StopProfitAndLossPresenter> {
    private final StopProfitAndLossModule module;

    public StopPresenterFactory(StopProfitAndLossModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public StopProfitAndLossPresenter get() {
        // A null from providePresenter throws NullPointerException with this message. Each get()
        // returns whatever the module builds; StopProfitAndLossComponentImpl wraps this factory in
        // DoubleCheck to reuse one presenter.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StopProfitAndLossPresenter> create(StopProfitAndLossModule module) {
        return new StopPresenterFactory(module);
    }
}
