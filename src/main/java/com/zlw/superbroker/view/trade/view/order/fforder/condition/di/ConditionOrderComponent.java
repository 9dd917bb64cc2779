/*
 * Wires one ConditionOrderFragment screen. The Builder takes a ConditionOrderModule, and build
 * creates the component. initialize chains the module's presenter factory into a DoubleCheck
 * provider, and that provider into the fragment members injector. inject then sets the fragment's
 * presenter field and returns the same fragment.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.condition.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.zlw.superbroker.view.trade.view.order.fforder.condition.ConditionOrderFragment;
import com.zlw.superbroker.view.trade.view.order.fforder.condition.ConditionOrderFragment_MembersInjector;
import com.zlw.superbroker.view.trade.view.order.fforder.condition.ConditionOrderPresenter;

public final class ConditionOrderComponent implements ConditionOrderFragmentInjector {
    private Provider<ConditionOrderPresenter> presenterProvider;

    private MembersInjector<ConditionOrderFragment> injector;

    private ConditionOrderComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck makes the provider call the module only on the first request and hand back
        // that same presenter afterwards, so one component serves one presenter.
        this.presenterProvider = DoubleCheck.provider(ConditionOrderModule_ProvidePresenterFactory.create(builder.module));

        this.injector = ConditionOrderFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public ConditionOrderFragment inject(ConditionOrderFragment orderView) {
        injector.injectMembers(orderView);
        return orderView;
    }

    public static final class Builder {
        private ConditionOrderModule module;

        private Builder() {
        }

        public ConditionOrderFragmentInjector build() {
            // Calling build without first calling module fails here, rather than later through a
            // null module inside the factory.
            if (module == null) {
                throw new IllegalStateException(ConditionOrderModule.class.getCanonicalName() + " must be set");
            }
            return new ConditionOrderComponent(this);
        }

        public Builder module(ConditionOrderModule module) {
            // Null is rejected at once, so the check in build only catches a module that was never
            // set.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
