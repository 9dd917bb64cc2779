/*
 * Gives a ForeignFundingActivity its presenter. create and the constructor both store a Provider,
 * and each injectMembers call takes one presenter from it and assigns it to the activity's
 * presenter field. A null activity causes a NullPointerException instead of injection.
 */
package com.zlw.superbroker.view.trade.view.account;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * 交易-资金-外汇
 */
public final class ForeignFundingMembersInjector implements MembersInjector<ForeignFundingActivity> {
    private final Provider<ForeignFundingPresenter> presenterProvider;

    public ForeignFundingMembersInjector(Provider<ForeignFundingPresenter> presenterProvider) {
        // The assert runs only with JVM assertions enabled. Otherwise a null provider is kept and
        // fails at injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ForeignFundingActivity> create(Provider<ForeignFundingPresenter> presenterProvider) {
        return new ForeignFundingMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ForeignFundingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
