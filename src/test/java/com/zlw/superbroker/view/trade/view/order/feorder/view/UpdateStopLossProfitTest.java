package com.zlw.superbroker.view.trade.view.order.feorder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;
import com.zlw.superbroker.testing.ForexTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Setting the take profit and stop loss of a bought fe position in points (opened from the
 * position list's change button); the stop loss then closes it when the quote falls to it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateStopLossProfitTest {

    @Test
    public void theStopsSetInPointsCloseThePositionWhenTheQuoteReachesThem() throws Exception {
        ForexTrader trader = ForexTrader.signIn();
        trader.buy("EUR/USD", 1.0);
        ForeignPositionModel model = trader.positions().get(0);
        // the position list shows the position with its quote
        trader.main.subscribePrice("EUR/USD");

        FeOrderActivity order = (FeOrderActivity) Host.start(FeOrderActivity.createIntent(trader.app, model));
        Host.run(2000);
        UpdateStopLossProfitFragment stops = ForexTrader.find(order.getSupportFragmentManager(), UpdateStopLossProfitFragment.class);
        stops.ivStopProfit.performClick();
        Host.run(200);
        stops.etStopProfit.setText("60");
        stops.ivStopLoss.performClick();
        Host.run(200);
        stops.etStopLoss.setText("70");
        order.findViewById(R.id.tv_confirm).performClick();
        Host.run(1500);

        assertTrue(order.isFinishing());
        ForeignPositionModel set = trader.positions().get(0);
        // both are measured from the same price, the one the position closes at
        assertEquals(0.00130, set.getProv() - set.getStopv(), 1e-9);
        assertTrue(set.getStopv() < set.getCurPrice() && set.getCurPrice() < set.getProv());

        // opened again at about the price they were set from, the screen shows the stops' points and
        // confirms them unchanged
        trader.gateway.state.setLast("EUR/USD", set.getProv() - 0.00060);
        FeOrderActivity again = (FeOrderActivity) Host.start(FeOrderActivity.createIntent(trader.app, set));
        Host.run(2000);
        stops = ForexTrader.find(again.getSupportFragmentManager(), UpdateStopLossProfitFragment.class);
        assertTrue(Integer.parseInt(stops.etStopProfit.getText().toString()) > 0);
        assertTrue(Integer.parseInt(stops.etStopLoss.getText().toString()) > 0);
        again.findViewById(R.id.tv_confirm).performClick();
        Host.run(1500);
        assertTrue(again.isFinishing());
        set = trader.positions().get(0);

        trader.gateway.state.setLast("EUR/USD", set.getStopv() - 0.00100);
        Host.run(1500);
        assertTrue(trader.positions().isEmpty());
        List<ForeignTransitionModel> trades = StubGateway.await(TradeApi.getForeignTransition((int) AuthManager.getUid(),
                trader.aid(), AuthManager.getLc())).getData();
        assertEquals(model.getOrd(), trades.get(0).getOrderId());
        assertTrue(trades.get(0).getPrice() <= set.getStopv());
        assertTrue(trades.get(0).getProt() < 0);
        // the trade MQ told the app: the position left the position list's cache
        assertTrue(TradeCache.ForeignPositionCache.getForeignPositions().isEmpty());
    }
}
