/*
 * Declares the entry points that fill the injected fields of the order activity and its eight
 * fragments. Each inject call hands the given screen object to its matching members injector, so a
 * screen must be passed in before it uses any field it expects to receive.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.component;

import com.zlw.superbroker.view.trade.view.order.feorder.view.FeClosePositionFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeLightOrderFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeMarketPriceFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActionFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActivity;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FePendOrderFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FfLightOrderFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.UpdateFePendingFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.UpdateStopLossProfitFragment;

/**
 * Only overloads are declared, so the static type of the argument at the call site picks which
 * injector runs.
 */
public interface FeOrderComponent {

    void inject(FeOrderActivity activity);

    void inject(FePendOrderFragment fragment);

    void inject(UpdateFePendingFragment fragment);

    void inject(FeMarketPriceFragment fragment);

    void inject(FeOrderActionFragment fragment);

    void inject(FeClosePositionFragment fragment);

    void inject(FeLightOrderFragment fragment);

    void inject(FfLightOrderFragment fragment);

    void inject(UpdateStopLossProfitFragment fragment);

}
