/*
 * Builds the injector for the pending-order fragment. A PendingModule must be set on the builder
 * before build. initialize turns the module's presenter factory into a caching provider and passes
 * it to the fragment's members injector. inject fills the fragment and returns it, and all
 * fragments injected through one component receive the same presenter.
 */
package com.zlw.superbroker.view.trade.view.pending.di;

import com.zlw.superbroker.view.trade.view.pending.PendingFragment;
import com.zlw.superbroker.view.trade.view.pending.PendingFragmentMembersInjector;
import com.zlw.superbroker.view.trade.view.pending.PendingPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerPendingFragmentComponent implements PendingFragmentComponent {
    private Provider<PendingPresenter> presenterProvider;

    private MembersInjector<PendingFragment> injector;

    private DaggerPendingFragmentComponent(PendingFragmentComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static PendingFragmentComponentBuilder builder() {
        return new PendingFragmentComponentBuilder();
    }

    private void initialize(final PendingFragmentComponentBuilder builder) {

        // The caching provider makes the presenter a single instance per component rather than one
        // per request.
        this.presenterProvider =
                DoubleCheck.provider(PendingPresenterFactory.create(builder.pendingModule));

        // Depends on presenterProvider, so it must be created after it.
        this.injector =
                PendingFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public PendingFragment inject(PendingFragment fragment) {
        injector.injectMembers(fragment);
        return fragment;
    }

    public static final class PendingFragmentComponentBuilder {
        private PendingModule pendingModule;

        private PendingFragmentComponentBuilder() {
        }

        public PendingFragmentComponent build() {
            // build refuses to run without a module and names the missing module class in the
            // exception.
            if (pendingModule == null) {
                throw new IllegalStateException(PendingModule.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerPendingFragmentComponent(this);
        }

        public PendingFragmentComponentBuilder setPendingModule(PendingModule pendingModule) {
            // A null module is rejected immediately by checkNotNull.
            this.pendingModule = Preconditions.checkNotNull(pendingModule);
            return this;
        }
    }

}
