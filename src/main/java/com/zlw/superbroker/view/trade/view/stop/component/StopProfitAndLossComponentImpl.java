/*
 * Wires the stop profit-and-loss injection. The Builder takes a module, and build() creates the
 * component. initialize chains the module into a presenter factory, a memoizing provider and a
 * members injector, and injectActivity pushes the presenter into the activity. setModule must be
 * called before build().
 */
package com.zlw.superbroker.view.trade.view.stop.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.MembersInjector;
import com.zlw.superbroker.view.trade.view.stop.StopProfitAndLossActivity;
import com.zlw.superbroker.view.trade.view.stop.StopProfitAndLossActivityMembersInjector;
import com.zlw.superbroker.view.trade.view.stop.StopProfitAndLossPresenter;
import javax.inject.Provider;

public final class StopProfitAndLossComponentImpl implements StopProfitAndLossComponent {
    private Provider<StopProfitAndLossPresenter> presenterProvider;

    private MembersInjector<StopProfitAndLossActivity> membersInjector;

    private StopProfitAndLossComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck makes the provider call the factory once and return the same presenter on
        // later get() calls. Every activity injected through this component instance therefore
        // shares one presenter.
        this.presenterProvider =
                DoubleCheck.provider(StopPresenterFactory.create(builder.module));
        this.membersInjector =
                StopProfitAndLossActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public StopProfitAndLossActivity injectActivity(StopProfitAndLossActivity activity) {
        membersInjector.injectMembers(activity);
        return activity;
    }

    public static final class Builder {
        private StopProfitAndLossModule module;

        private Builder() {
        }

        public StopProfitAndLossComponent build() {
            // A missing module fails here with an IllegalStateException naming the module class,
            // before any provider is created.
            if (module == null) {
                throw new IllegalStateException(
                        StopProfitAndLossModule.class.getCanonicalName() + " must be set");
            }
            return new StopProfitAndLossComponentImpl(this);
        }

        public Builder setModule(StopProfitAndLossModule module) {
            // A null argument throws NullPointerException at once, so build() only sees a null
            // module when setModule was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
