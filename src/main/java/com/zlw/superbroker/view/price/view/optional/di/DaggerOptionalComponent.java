/*
 * Builds the injector for OptionalFragment. A Builder takes an OptionalModule, and the component
 * wraps the module's presenter factory in DoubleCheck, so one OptionalPresenter is created lazily
 * and reused for every injection from this component instance. inject hands the fragment to
 * OptionalFragmentMembersInjector, which holds that provider.
 */
package com.zlw.superbroker.view.price.view.optional.di;

import com.zlw.superbroker.view.price.view.optional.OptionalFragment;
import com.zlw.superbroker.view.price.view.optional.OptionalFragmentMembersInjector;
import com.zlw.superbroker.view.price.view.optional.OptionalPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerOptionalComponent implements OptionalComponent {
    private Provider<OptionalPresenter> presenterProvider;

    private MembersInjector<OptionalFragment> fragmentInjector;

    private DaggerOptionalComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.presenterProvider =
                DoubleCheck.provider(PresenterFactory.create(builder.module));

        this.fragmentInjector =
                OptionalFragmentMembersInjector.create(
                        presenterProvider);
    }

    @Override
    public OptionalFragment inject(OptionalFragment fragment) {
        fragmentInjector.injectMembers(fragment);
        return fragment;
    }

    public static final class Builder {
        private OptionalModule module;

        private Builder() {
        }

        public OptionalComponent build() {
            // The module is required because it supplies the fragment the presenter is built with.
            if (module == null) {
                throw new IllegalStateException(OptionalModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerOptionalComponent(this);
        }

        public Builder setModule(OptionalModule module) {
            // A null module is rejected here rather than at build time.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
