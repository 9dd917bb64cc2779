/*
 * Builds the injector for the foreign pending-order fragment. The builder must be given a
 * PendingForeignModule before build creates the component. initialize wraps the module's presenter
 * factory in a caching provider and builds the fragment's members injector on top of it. inject
 * then hands that presenter to the fragment, so every fragment injected through one component
 * shares a single presenter.
 */
package com.zlw.superbroker.view.trade.view.pending.di;

import com.zlw.superbroker.view.trade.view.pending.ForeignPendingPresenter;
import com.zlw.superbroker.view.trade.view.pending.PendingForeignFragment;
import com.zlw.superbroker.view.trade.view.pending.PendingForeignFragmentMembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerPendingForeignFragmentComponent implements PendingForeignFragmentComponent {
    private Provider<ForeignPendingPresenter> presenterProvider;

    private MembersInjector<PendingForeignFragment> injector;

    private DaggerPendingForeignFragmentComponent(PendingForeignFragmentComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static PendingForeignFragmentComponentBuilder builder() {
        return new PendingForeignFragmentComponentBuilder();
    }

    private void initialize(final PendingForeignFragmentComponentBuilder builder) {

        // DoubleCheck keeps the first presenter the factory creates and returns it for every later
        // request from this component.
        this.presenterProvider =
                DoubleCheck.provider(
                        PendingForeignPresenterFactory.create(builder.pendingModule));

        // Must come after the provider is assigned, because the injector is created from it.
        this.injector =
                PendingForeignFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public PendingForeignFragment inject(PendingForeignFragment fragment) {
        injector.injectMembers(fragment);
        return fragment;
    }

    public static final class PendingForeignFragmentComponentBuilder {
        private PendingForeignModule pendingModule;

        private PendingForeignFragmentComponentBuilder() {
        }

        /**
         * Fails early with the module's class name when setPendingForeignModule was never called.
         */
        public PendingForeignFragmentComponent build() {
            if (pendingModule == null) {
                throw new IllegalStateException(PendingForeignModule.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerPendingForeignFragmentComponent(this);
        }

        public PendingForeignFragmentComponentBuilder setPendingForeignModule(
                PendingForeignModule pendingModule) {
            // checkNotNull rejects a null module here with a NullPointerException.
            this.pendingModule = Preconditions.checkNotNull(pendingModule);
            return this;
        }
    }

}
