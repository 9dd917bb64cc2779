/*
 * Wires the account-funding injection graph. Builder collects an AccountFundingModule, build
 * creates the component, and initialize chains AccountFundingModuleFactory into a caching provider
 * that AccountFundingMembersInjector uses to fill the activity. Callers must pass a module to
 * accountFundingModule before build, and then call inject with the activity. Each built component
 * holds its own provider, so one component shares a presenter but two components do not.
 */
package com.zlw.superbroker.view.trade.view.account.injection;

import com.zlw.superbroker.view.trade.view.account.AccountFundingActivity;
import com.zlw.superbroker.view.trade.view.account.AccountFundingMembersInjector;
import com.zlw.superbroker.view.trade.view.account.AccountFundingPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerAccountFundingComponent implements AccountFundingComponent {
    private Provider<AccountFundingPresenter> componentProvider;

    private MembersInjector<AccountFundingActivity> activityMembersInjector;

    private DaggerAccountFundingComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck.provider keeps the first presenter it creates, so repeated injections through this
        // component share it.
        this.componentProvider =
                DoubleCheck.provider(AccountFundingModuleFactory.create(builder.module));

        this.activityMembersInjector =
                AccountFundingMembersInjector.create(componentProvider);
    }

    /**
     * Returns the same target it filled, so callers can chain on the result.
     */
    @Override
    public AccountFundingActivity inject(AccountFundingActivity target) {
        activityMembersInjector.injectMembers(target);
        return target;
    }

    public static final class Builder {
        private AccountFundingModule module;

        private Builder() {
        }

        /**
         * Fails fast with an IllegalStateException that names the module class when
         * accountFundingModule was never called.
         */
        public AccountFundingComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        AccountFundingModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAccountFundingComponent(this);
        }

        /**
         * A null module throws a NullPointerException here; calling this again replaces the module
         * set before.
         */
        public Builder accountFundingModule(AccountFundingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
