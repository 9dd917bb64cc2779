/*
 * Wires injection for the logo screen. A LogoModule supplied through the Builder feeds a
 * LogoPresenterFactory, whose output is cached so one component hands out a single presenter.
 * LogoActivity_MembersInjector then uses that provider to fill the activity. Call builder(), set
 * logoModule, then call build before inject.
 */
package com.zlw.superbroker.view.me.view.logo.a;

import com.zlw.superbroker.view.me.view.logo.LogoActivity;
import com.zlw.superbroker.view.me.view.logo.LogoActivity_MembersInjector;
import com.zlw.superbroker.view.me.view.logo.LogoPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LogoComponentImpl implements LogoComponent {

    private Provider<LogoPresenter> presenterProvider;

    private MembersInjector<LogoActivity> logoActivityInjector;

    private LogoComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // DoubleCheck keeps the first presenter the factory makes, so every inject through this
        // component receives that same instance.
        this.presenterProvider =
                DoubleCheck.provider(LogoPresenterFactory.create(builder.logoModule));

        this.logoActivityInjector = LogoActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public LogoActivity inject(LogoActivity logoActivity) {
        logoActivityInjector.injectMembers(logoActivity);
        return logoActivity;
    }

    public static final class Builder {
        private LogoModule logoModule;

        private Builder() {
        }

        public LogoComponent build() {
            if (logoModule == null) {
                // A missing module fails at build time rather than at the first injection.
                throw new IllegalStateException(LogoModule.class.getCanonicalName() + " must be set");
            }
            return new LogoComponentImpl(this);
        }

        public Builder logoModule(LogoModule logoModule) {
            // Null is rejected here with a NullPointerException, so build never sees a null module
            // from this setter.
            this.logoModule = Preconditions.checkNotNull(logoModule);
            return this;
        }
    }
}
