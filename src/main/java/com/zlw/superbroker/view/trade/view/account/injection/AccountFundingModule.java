/*
 * Keeps the activity passed in at construction and, on each providePresenter call, builds a new
 * AccountFundingPresenter bound to that activity; AccountFundingModuleFactory is what calls it.
 */
package com.zlw.superbroker.view.trade.view.account.injection;

import com.zlw.superbroker.view.trade.view.account.AccountFundingActivity;
import com.zlw.superbroker.view.trade.view.account.AccountFundingPresenter;

public class AccountFundingModule {
    private AccountFundingActivity activity;

    public AccountFundingModule(AccountFundingActivity activity) {
        this.activity = activity;
    }

    AccountFundingPresenter providePresenter() {
        return new AccountFundingPresenter(activity);
    }
}
