/*
 * Builds the injector for TransactionFragment. A Builder must receive a TransactionModule before
 * build(). initialize then wraps the module's presenter factory in a DoubleCheck provider and
 * passes that provider to the fragment's members injector, and inject fills the fragment through
 * it.
 */
package com.zlw.superbroker.view.trade.view.transaction.injection;

import com.zlw.superbroker.view.trade.view.transaction.TransactionFragment;
import com.zlw.superbroker.view.trade.view.transaction.TransactionFragmentMembersInjector;
import com.zlw.superbroker.view.trade.view.transaction.TransactionPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerTransactionFragmentComponent implements TransactionFragmentComponent {
    /**
     * DoubleCheck makes the module's providePresenter run at most once for each component, so
     * repeated injections share one presenter.
     */
    private Provider<TransactionPresenter> presenterProvider;

    private MembersInjector<TransactionFragment> fragmentInjector;

    private DaggerTransactionFragmentComponent(Builder builder) {
        assert builder != null;
        // A non-null builder is guaranteed only by build(), the sole caller.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The provider has to exist before the injector, because the injector is created from it.
        this.presenterProvider = DoubleCheck.provider(TransactionModuleProvideFactory.create(builder.transactionModule));

        this.fragmentInjector = TransactionFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public TransactionFragment inject(TransactionFragment fragment) {
        // Returns the same instance it was given, so calls can be chained.
        fragmentInjector.injectMembers(fragment);
        return fragment;
    }

    public static final class Builder {
        private TransactionModule transactionModule;

        private Builder() {
        }

        public TransactionFragmentComponent build() {
            // Fails early with the module's class name in the message rather than building a
            // component that cannot create a presenter.
            if (transactionModule == null) {
                throw new IllegalStateException(
                        TransactionModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerTransactionFragmentComponent(this);
        }

        public Builder transactionModule(TransactionModule transactionModule) {
            // A null module is rejected here, at the setter, rather than later in build().
            this.transactionModule = Preconditions.checkNotNull(transactionModule);
            return this;
        }
    }
}
