/*
 * Gives an AccountFundingActivity its presenter. The constructor or create stores a Provider, and
 * each injectMembers call takes one presenter from that provider and assigns it to the activity's
 * creditFundsController field.
 */
package com.zlw.superbroker.view.trade.view.account;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * 交易-资金
 */
public final class AccountFundingMembersInjector implements MembersInjector<AccountFundingActivity> {
    private final Provider<AccountFundingPresenter> presenterProvider;

    public AccountFundingMembersInjector(Provider<AccountFundingPresenter> presenterProvider) {
        // The assert runs only when JVM assertions are enabled. Otherwise a null provider is
        // stored and fails later, at injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccountFundingActivity> create(Provider<AccountFundingPresenter> presenterProvider) {
        return new AccountFundingMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AccountFundingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.creditFundsController = this.presenterProvider.get();
        }
    }
}
