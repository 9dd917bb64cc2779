package com.zlw.superbroker.view.trade.view.order.feorder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;
import com.zlw.superbroker.testing.ForexTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing a pending fe order (opened from the pending list's change button): its price, a take
 * profit entered as a price and the stop loss it already had, entered again in points.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateFePendingTest {

    @Test
    public void theChangedPriceAndStopsReachTheRestingOrder() throws Exception {
        ForexTrader trader = ForexTrader.signIn();
        double price = PriceFormatter.round(trader.bid("EUR/USD") - 0.00100, 5);
        StubGateway.await(TradeApi.foreignOrder2(trader.aid(), "EUR/USD", "B", "limit", 0.2, price, 0,
                PriceFormatter.round(price - 0.00100, 5), 0));
        ForeignPendingModel model = trader.pending().get(0);
        // the pending list shows the order with its quote
        trader.main.subscribePrice("EUR/USD");

        FeOrderActivity order = (FeOrderActivity) Host.start(FeOrderActivity.createIntent(trader.app, model));
        Host.run(2000);
        UpdateFePendingFragment change = ForexTrader.find(order.getSupportFragmentManager(), UpdateFePendingFragment.class);
        double newPrice = PriceFormatter.round(price - 0.00050, 5);
        change.etPendPrice.setText(PriceFormatter.format(newPrice, 5));
        // a take profit, switched to a price and set 60 points above
        change.ivStopProfit.performClick();
        change.stpViewStopProfit.getChildAt(1).performClick();
        change.etStopProfit.setText(PriceFormatter.format(newPrice + 0.00060, 5));
        // the stop loss it had, in points
        change.etStopLoss.setText("80");
        // the limits follow the new price with the next quote
        Host.run(1500);
        order.findViewById(R.id.tv_confirm).performClick();
        Host.run(1500);

        assertTrue(order.isFinishing());
        ForeignPendingModel changed = trader.pending().get(0);
        assertEquals(model.getOrderId(), changed.getOrderId());
        assertEquals(newPrice, changed.getPrice(), 1e-9);
        assertEquals(newPrice + 0.00060, changed.getProv(), 1e-9);
        assertEquals(newPrice - 0.00080, changed.getStopv(), 1e-9);
    }
}
