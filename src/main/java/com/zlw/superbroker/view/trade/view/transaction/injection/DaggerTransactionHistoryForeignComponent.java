/*
 * Creates the injector for TransactionHistoryForeignFragment. The caller must pass a
 * TransactionHistoryForeignModule to the Builder, otherwise build() throws. The module's presenter
 * factory is wrapped in DoubleCheck and handed to the fragment's members injector. Each inject
 * call then places the component's single cached presenter into the fragment.
 */
package com.zlw.superbroker.view.trade.view.transaction.injection;

import com.zlw.superbroker.view.trade.view.transaction.TransactionHistoryForeignFragment;
import com.zlw.superbroker.view.trade.view.transaction.TransactionHistoryForeignFragmentMembersInjector;
import com.zlw.superbroker.view.trade.view.transaction.TransactionHistoryForeignPresenter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DaggerTransactionHistoryForeignComponent implements TransactionHistoryForeignComponent {
    /**
     * Memoizing provider: the first get() calls provideForeignPresenter, and later calls return
     * that same presenter.
     */
    private Provider<TransactionHistoryForeignPresenter> presenterProvider;

    private MembersInjector<TransactionHistoryForeignFragment> fragmentInjector;

    private DaggerTransactionHistoryForeignComponent(Builder builder) {
        assert builder != null;
        // Only build() constructs the component, and it has already checked the module.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The setter on the builder is named foreignModule. The field it fills is read here once,
        // and the builder is not used afterwards.
        this.presenterProvider = DoubleCheck.provider(TransactionHistoryForeignModuleProvideFactory.create(builder.foreignModule));

        this.fragmentInjector = TransactionHistoryForeignFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public TransactionHistoryForeignFragment inject(TransactionHistoryForeignFragment fragment) {
        // Fills the fragment's injected members and returns the same fragment.
        fragmentInjector.injectMembers(fragment);
        return fragment;
    }

    public static final class Builder {
        private TransactionHistoryForeignModule foreignModule;

        private Builder() {
        }

        public TransactionHistoryForeignComponent build() {
            // build() fails until foreignModule(...) has been called with a non-null module.
            if (foreignModule == null) {
                throw new IllegalStateException(
                        TransactionHistoryForeignModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerTransactionHistoryForeignComponent(this);
        }

        public Builder foreignModule(TransactionHistoryForeignModule foreignModule) {
            // checkNotNull throws immediately on null, so build() never sees an explicit null.
            this.foreignModule = Preconditions.checkNotNull(foreignModule);
            return this;
        }
    }
}
