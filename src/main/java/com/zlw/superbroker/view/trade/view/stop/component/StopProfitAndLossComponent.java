/*
 * Declares the injection entry point that fills a StopProfitAndLossActivity's injected members and
 * returns that same activity.
 */
package com.zlw.superbroker.view.trade.view.stop.component;

import com.zlw.superbroker.view.trade.view.stop.StopProfitAndLossActivity;

public interface StopProfitAndLossComponent {
    StopProfitAndLossActivity injectActivity(StopProfitAndLossActivity activity);
}
