/*
 * Declares the single method that injects a ForeignFundingActivity and returns it.
 */
package com.zlw.superbroker.view.trade.view.account.injection;

import com.zlw.superbroker.view.trade.view.account.ForeignFundingActivity;

public interface ForeignFundingComponent {
    ForeignFundingActivity inject(ForeignFundingActivity target);
}
