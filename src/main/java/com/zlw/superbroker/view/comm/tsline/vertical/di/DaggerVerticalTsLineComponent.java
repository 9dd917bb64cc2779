/*
 * Dagger component for the vertical time-sharing fragment. The Builder needs a
 * VerticalTsLineModule. initialize wraps the module's presenter factory in DoubleCheck and hands
 * that provider to the fragment's members injector. inject then fills a fragment and returns it.
 * Because of DoubleCheck, all fragments injected through one component share the first presenter
 * made.
 */
package com.zlw.superbroker.view.comm.tsline.vertical.di;

import com.zlw.superbroker.view.comm.tsline.vertical.VerticalTsLineFragment;
import com.zlw.superbroker.view.comm.tsline.vertical.VerticalTsLineFragmentInjector;
import com.zlw.superbroker.view.comm.tsline.vertical.VerticalTsLinePresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the presenter once per component. The module must be supplied before build().
 */
public final class DaggerVerticalTsLineComponent implements VerticalTsLineComponent {
    /**
     * A caching provider: after the first get() it keeps returning the same presenter.
     */
    private Provider<VerticalTsLinePresenter> providePresenterProvider;
    /**
     * Built from the caching provider, so each injection reuses its presenter.
     */
    private MembersInjector<VerticalTsLineFragment> verticalTsLineFragmentMembersInjector;

    private DaggerVerticalTsLineComponent(Builder builder) {
        // Checked only with JVM assertions enabled; build() always passes itself in.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // DoubleCheck makes the factory run at most once per component, even though
        // providePresenter builds a new presenter on each call.
        providePresenterProvider = DoubleCheck.provider(
                VerticalTsLineModule_ProvidePresenterFactory.create(builder.verticalTsLineModule));
        // Must come after the provider is set, since the injector captures the provider's current
        // value.
        verticalTsLineFragmentMembersInjector = VerticalTsLineFragmentInjector.create(providePresenterProvider);
    }

    @Override
    public VerticalTsLineFragment inject(VerticalTsLineFragment fragment) {
        // Delegates to the members injector and returns the same fragment, so callers can chain
        // the call.
        verticalTsLineFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    public static final class Builder {
        private VerticalTsLineModule verticalTsLineModule;

        private Builder() {}

        public VerticalTsLineComponent build() {
            // build() throws IllegalStateException if verticalTsLineModule was never called,
            // because the presenter cannot be made without the fragment the module holds.
            if (verticalTsLineModule == null) {
                throw new IllegalStateException(VerticalTsLineModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerVerticalTsLineComponent(this);
        }

        public Builder verticalTsLineModule(VerticalTsLineModule module) {
            // checkNotNull rejects a null module right away, so build's check only catches a
            // module that was never set.
            verticalTsLineModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
