/*
 * Exposes ForeignFundingModule's provideComponent as a Dagger Factory. get delegates to the module
 * on every call and throws a NullPointerException with the given message if the module returns
 * null. DaggerForeignFundingComponent obtains it through create and caches its first result.
 */
package com.zlw.superbroker.view.trade.view.account.injection;

import com.zlw.superbroker.view.trade.view.account.ForeignFundingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForeignFundingModuleFactory implements Factory<ForeignFundingPresenter> {
    private final ForeignFundingModule module;

    public ForeignFundingModuleFactory(ForeignFundingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ForeignFundingPresenter get() {
        return Preconditions.checkNotNull(
                module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForeignFundingPresenter> create(ForeignFundingModule module) {
        return new ForeignFundingModuleFactory(module);
    }
}
