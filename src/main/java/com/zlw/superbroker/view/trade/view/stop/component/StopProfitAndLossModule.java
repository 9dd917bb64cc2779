/*
 * Keeps the activity given at construction and wraps it in a new StopProfitAndLossPresenter on
 * each providePresenter call, which the presenter factory invokes.
 */
package com.zlw.superbroker.view.trade.view.stop.component;

import com.zlw.superbroker.view.trade.view.stop.StopProfitAndLossActivity;
import com.zlw.superbroker.view.trade.view.stop.StopProfitAndLossPresenter;

public class StopProfitAndLossModule {
    private StopProfitAndLossActivity activity;

    public StopProfitAndLossModule(StopProfitAndLossActivity activity) {
        this.activity = activity;
    }

    StopProfitAndLossPresenter providePresenter() {
        return new StopProfitAndLossPresenter(activity);
    }
}
