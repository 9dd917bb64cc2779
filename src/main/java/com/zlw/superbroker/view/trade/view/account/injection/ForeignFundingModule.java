/*
 * Holds the activity given at construction and, each time provideComponent is called, returns a
 * new ForeignFundingPresenter tied to that activity; ForeignFundingModuleFactory calls it.
 */
package com.zlw.superbroker.view.trade.view.account.injection;

import com.zlw.superbroker.view.trade.view.account.ForeignFundingActivity;
import com.zlw.superbroker.view.trade.view.account.ForeignFundingPresenter;

public class ForeignFundingModule {
    private ForeignFundingActivity activity;

    public ForeignFundingModule(ForeignFundingActivity activity) {
        this.activity = activity;
    }

    ForeignFundingPresenter provideComponent() {
        return new ForeignFundingPresenter(activity);
    }
}
