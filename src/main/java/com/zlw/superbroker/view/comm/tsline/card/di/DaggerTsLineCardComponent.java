/*
 * Builds the dependency graph for a TsLineCardFragment: the Builder takes a required
 * TsLineCardModule, initialize wraps the module's presenter factory in a memoizing provider, and
 * inject hands that provider to the fragment through TsLineCardFragmentInjector. A module must be
 * supplied before build is called.
 */
package com.zlw.superbroker.view.comm.tsline.card.di;

import com.zlw.superbroker.view.comm.tsline.card.TsLineCardFragment;
import com.zlw.superbroker.view.comm.tsline.card.TsLineCardFragmentInjector;
import com.zlw.superbroker.view.comm.tsline.card.TsLineCardPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTsLineCardComponent implements TsLineCardComponent {
    private Provider<TsLineCardPresenter> providePresenterProvider;
    private MembersInjector<TsLineCardFragment> tsLineCardFragmentMembersInjector;

    private DaggerTsLineCardComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // DoubleCheck makes the module's factory run at most once per component, so every later
        // get returns that same presenter.
        providePresenterProvider = DoubleCheck.provider(TsLineCardModuleFactory.create(builder.tsLineCardModule));
        tsLineCardFragmentMembersInjector = TsLineCardFragmentInjector.create(providePresenterProvider);
    }

    @Override
    public TsLineCardFragment inject(TsLineCardFragment fragment) {
        tsLineCardFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    public static final class Builder {
        private TsLineCardModule tsLineCardModule;

        private Builder() {}

        public TsLineCardComponent build() {
            // A missing tsLineCardModule call fails here with IllegalStateException, since no
            // presenter can be made without the module.
            if (tsLineCardModule == null) {
                throw new IllegalStateException(TsLineCardModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerTsLineCardComponent(this);
        }

        public Builder tsLineCardModule(TsLineCardModule module) {
            // A null module is rejected right away, so the check in build only catches a missing
            // call.
            tsLineCardModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
