/*
 * Adapts AccountFundingModule to a Dagger Factory. Each get call asks the module for a presenter
 * and turns a null result into a NullPointerException carrying the given message.
 * DaggerAccountFundingComponent creates it through create and wraps it in a caching provider.
 */
package com.zlw.superbroker.view.trade.view.account.injection;

import com.zlw.superbroker.view.trade.view.account.AccountFundingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountFundingModuleFactory implements Factory<AccountFundingPresenter> {
    private final AccountFundingModule module;

    public AccountFundingModuleFactory(AccountFundingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AccountFundingPresenter get() {
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountFundingPresenter> create(AccountFundingModule module) {
        return new AccountFundingModuleFactory(module);
    }
}
