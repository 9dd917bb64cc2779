/*
 * Dagger component that builds a FivePricePresenter from a FivePriceModule and puts it into a
 * FivePriceFragment. The module must be set on the Builder before build(); the constructor then
 * wires a cached presenter provider into the fragment's members injector, and inject passes the
 * fragment to that injector and returns the same fragment.
 */
package com.zlw.superbroker.view.price.view.card.five_price.di;

import com.zlw.superbroker.view.price.view.card.five_price.FivePriceFragment;
import com.zlw.superbroker.view.price.view.card.five_price.FivePriceFragmentMembersInjector;
import com.zlw.superbroker.view.price.view.card.five_price.FivePricePresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * Dagger2 Component (Fragment)
 */

public final class DaggerFivePriceComponent implements FivePriceComponent {
    private Provider<FivePricePresenter> presenterProvider;

    private MembersInjector<FivePriceFragment> fragmentInjector;

    private DaggerFivePriceComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck keeps the first presenter it creates, so every inject through this component
        // gets that one instance rather than a new presenter per call.
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(builder.module));

        this.fragmentInjector =
                FivePriceFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public FivePriceFragment inject(FivePriceFragment fragment) {
        fragmentInjector.injectMembers(fragment);
        return fragment;
    }

    public static final class Builder {
        private FivePriceModule module;

        private Builder() {
        }

        public FivePriceComponent build() {
            // Build fails at once with IllegalStateException when setModule was never called,
            // because initialize reads builder.module.
            if (module == null) {
                throw new IllegalStateException(FivePriceModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerFivePriceComponent(this);
        }

        public Builder setModule(FivePriceModule module) {
            // A null module is rejected here with NullPointerException, so build() never sees one.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
