/*
 * Places a pending buy from the fe order screen and follows it until it fills. The test switches
 * the screen to its pending page and types a price 0.001 below the current buy price with 0.30
 * lots, then confirms. It checks that the order rests on the gateway with that side, price and
 * volume and that no position exists. The gateway's last price is then moved 0.003 below the
 * order, after which the order must be gone and a position of 0.3 opened at or below the order's
 * price.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.testing.ForexTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.view.trade.view.order.feorder.state.OrderContext;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pending order page of the fe order screen: the order rests on the gateway stand-in at its
 * price and fills when the quote falls to it.
 */
@RunWith(RobolectricTestRunner.class)
public class FePendOrderTest {

    @Test
    public void aBuyBelowTheMarketRestsUntilTheQuoteFallsToIt() throws Exception {
        ForexTrader trader = ForexTrader.signIn();
        FeOrderActivity order = (FeOrderActivity) Host.start(FeOrderActivity.createIntent(trader.app, "EUR/USD", true));
        Host.run(2000);
        // Switches the screen to its pending page; the 500 ms run lets that fragment attach before
        // it is looked up.
        order.findViewById(R.id.pending_trade_button).performClick();
        Host.run(500);

        FePendOrderFragment pend = ForexTrader.find(order.getSupportFragmentManager(), FePendOrderFragment.class);
        // OrderContext.buyPrice is read after the screen has loaded; for example, 1.10050 gives a
        // limit of 1.09950 after rounding to five decimals.
        double price = PriceFormatter.round(OrderContext.buyPrice - 0.00100, 5);
        ((EditText) pend.getView().findViewById(R.id.et_pend_price)).setText(PriceFormatter.format(price, 5));
        pend.volumeEdit.setText("0.30");
        order.findViewById(R.id.tv_confirm).performClick();
        Host.run(1500);

        // A confirmed order closes the screen.
        assertTrue(order.isFinishing());
        List<ForeignPendingModel> pending = trader.pending();
        assertEquals(1, pending.size());
        assertEquals("B", pending.get(0).getDirect());
        // The gateway keeps the typed price, compared to within 1e-9.
        assertEquals(price, pending.get(0).getPrice(), 1e-9);
        assertEquals(0.3, pending.get(0).getVolume_d(), 1e-9);
        // Nothing has filled yet, so there is no position.
        assertTrue(trader.positions().isEmpty());

        // the market falls well below the order's price: it fills at the quote, at its price or better
        trader.gateway.state.setLast("EUR/USD", price - 0.00300);
        // Lets the new quote fill the order and its result reach the app.
        Host.run(1500);
        assertTrue(trader.pending().isEmpty());
        List<ForeignPositionModel> positions = trader.positions();
        assertEquals(1, positions.size());
        assertEquals(0.3, positions.get(0).getVol_d(), 1e-9);
        // A buy limit fills at its price or lower.
        assertTrue(positions.get(0).getPr() <= price);
    }
}
