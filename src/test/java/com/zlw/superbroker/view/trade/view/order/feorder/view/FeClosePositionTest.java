package com.zlw.superbroker.view.trade.view.order.feorder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;
import com.zlw.superbroker.testing.ForexTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.GatewayState;

/**
 * Closing a position from the fe order screen (opened from the position list's close button):
 * the lots closed become a trade whose profit is booked on the balance, the rest stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class FeClosePositionTest {

    @Test
    public void aPartCloseBooksTheProfitOfTheLotsClosedAndLeavesTheRestOpen() throws Exception {
        ForexTrader trader = ForexTrader.signIn();
        trader.buy("EUR/USD", 1.0);
        ForeignPositionModel opened = trader.positions().get(0);

        FeOrderActivity order = (FeOrderActivity) Host.start(FeOrderActivity.createIntent(trader.app, "EUR/USD", opened.getOrd()));
        Host.run(2000);
        // a lone decimal point, as typed on the way to a volume, and the step button tapped on it
        ((EditText) order.findViewById(R.id.et_close_position_volume)).setText(".");
        order.findViewById(R.id.bt_add_close_position_volume).performClick();
        ((EditText) order.findViewById(R.id.et_close_position_volume)).setText("0.40");
        order.findViewById(R.id.ll_close_position).performClick();
        Host.run(1500);

        assertTrue(order.isFinishing());
        List<ForeignTransitionModel> trades = StubGateway.await(TradeApi.getForeignTransition((int) AuthManager.getUid(),
                trader.aid(), AuthManager.getLc())).getData();
        assertEquals(1, trades.size());
        ForeignTransitionModel trade = trades.get(0);
        assertEquals(opened.getOrd(), trade.getOrderId());
        assertEquals(0.4, trade.getVol_d(), 1e-9);
        // 0.4 lot of 100000 EUR: the price difference in USD
        assertEquals((trade.getPrice() - opened.getPr()) * 40000, trade.getProt(), 0.01);
        assertEquals(GatewayState.FE_START_BALANCE + trade.getProt(), trader.funds().getBal(), 0.01);

        List<ForeignPositionModel> left = trader.positions();
        assertEquals(1, left.size());
        assertNotEquals(opened.getOrd(), left.get(0).getOrd());
        assertEquals(0.6, left.get(0).getVol_d(), 1e-9);
        assertEquals(opened.getPr(), left.get(0).getPr(), 1e-9);
    }
}
