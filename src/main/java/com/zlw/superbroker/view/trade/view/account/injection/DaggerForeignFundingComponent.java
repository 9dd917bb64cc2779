/*
 * Builds the injection graph for ForeignFundingActivity. The caller gets a Builder from builder(),
 * must hand it a ForeignFundingModule, and then calls build. The constructor's initialize step
 * wraps ForeignFundingModuleFactory in a caching provider and gives that provider to
 * ForeignFundingMembersInjector. Every inject call then fills the activity from that one provider.
 * A separately built component starts with an empty cache of its own.
 */
package com.zlw.superbroker.view.trade.view.account.injection;

import com.zlw.superbroker.view.trade.view.account.ForeignFundingActivity;
import com.zlw.superbroker.view.trade.view.account.ForeignFundingMembersInjector;
import com.zlw.superbroker.view.trade.view.account.ForeignFundingPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerForeignFundingComponent implements ForeignFundingComponent {
    private Provider<ForeignFundingPresenter> componentProvider;

    private MembersInjector<ForeignFundingActivity> activityMembersInjector;

    private DaggerForeignFundingComponent(Builder builder) {
        // The assert only checks when assertions are enabled; build has already ensured a module
        // is present.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck.provider caches the first presenter, so later injections through this component
        // reuse it.
        this.componentProvider =
                DoubleCheck.provider(ForeignFundingModuleFactory.create(builder.module));

        this.activityMembersInjector =
                ForeignFundingMembersInjector.create(componentProvider);
    }

    @Override
    public ForeignFundingActivity inject(ForeignFundingActivity target) {
        activityMembersInjector.injectMembers(target);
        return target;
    }

    public static final class Builder {
        private ForeignFundingModule module;

        private Builder() {
        }

        /**
         * Throws an IllegalStateException that names ForeignFundingModule if no module was
         * supplied.
         */
        public ForeignFundingComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ForeignFundingModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerForeignFundingComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException; a second call overwrites the first
         * module.
         */
        public Builder foreignFundingModule(ForeignFundingModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
