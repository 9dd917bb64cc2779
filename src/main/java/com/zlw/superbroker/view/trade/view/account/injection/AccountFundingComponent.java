/*
 * Declares the one injection entry point that fills an AccountFundingActivity's dependencies.
 */
package com.zlw.superbroker.view.trade.view.account.injection;

import com.zlw.superbroker.view.trade.view.account.AccountFundingActivity;

public interface AccountFundingComponent {
    AccountFundingActivity inject(AccountFundingActivity target);
}
