/*
 * Before each test, signs in a futures trader, opens the rb chart, and turns light orders on for
 * ff with 3 lots through the chart's quick button. Each test then taps the chart's buy or sell
 * button and checks the trade tab and TradeCache. This setup has to come first, since the tests
 * expect a single tap to trade 3 lots at once. JUnit builds a new instance per test, so the fields
 * carry no state between tests.
 */
package com.zlw.superbroker.view.comm.activity.vertical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.testing.FuturesTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FfLightOrderFragment;
import com.zlw.superbroker.view.trade.view.position.PositionFragment;
import com.zlw.superbroker.view.trade.view.transaction.TransactionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chart screen's quick order: light orders turned on from its quick button (on the light order
 * screen, with the lots to trade), its buy button buys those lots at once at the market and the
 * trade tab shows the position, the funds it holds and the fill; its sell button then closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartOrderTest {

    private FuturesTrader trader;
    /**
     * The code the trader resolves for rb, matched against the position row and the cache.
     */
    private String rb;
    private Activity chart;

    @Before
    public void openChartWithLightOrders() throws Exception {
        trader = FuturesTrader.signIn();
        rb = trader.code("rb");
        chart = Host.start(ActivityIntents.verticalLineIntent(trader.app, "ff", "螺纹钢", rb, "rb",
                IntervalUtils.toInterval(AppConfig.ffInterval), 0, false));
        Host.run(1500);
        // The quick button starts the light order screen, which is then started here from the
        // recorded intent.
        chart.findViewById(R.id.quick_layout).performClick();
        FragmentActivity light = (FragmentActivity) Host.start(Host.nextStarted());
        Host.run(1500);
        // bt_open is clicked twice: first as found on the whole screen, then inside the
        // FfLightOrderFragment's view once its lot field holds 3.
        light.findViewById(R.id.bt_open).performClick();
        Host.run(1000);
        View panel = FuturesTrader.fragment(light, FfLightOrderFragment.class).getView();
        ((TextView) panel.findViewById(R.id.et_hand_num)).setText("3");
        panel.findViewById(R.id.bt_open).performClick();
        Host.run(1000);
        // The light state is kept per product in TradeCache, here for ff.
        assertTrue(TradeCache.FtLightState.isOpen("ff"));
    }

    @Test
    public void aBuyFromTheChartShowsAsAPositionItsMarginAndItsFill() throws Exception {
        chart.findViewById(R.id.buy_layout).performClick();
        Host.run(1500);

        RecyclerView rows = (RecyclerView) trader.tradePage(PositionFragment.class).getView().findViewById(R.id.recyclerview);
        // Exactly one row: rb, on the buy side, with the 3 lots set in the @Before method.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(rb, ((TextView) rows.getChildAt(0).findViewById(R.id.code_text)).getText().toString());
        assertEquals(trader.main.getString(R.string.buy), ((TextView) rows.getChildAt(0).findViewById(R.id.side_text)).getText().toString());
        assertEquals("3", ((TextView) rows.getChildAt(0).findViewById(R.id.volume_text)).getText().toString());
        String risk = ((TextView) trader.main.findViewById(R.id.risk_rate_text)).getText().toString();
        // A rate other than 0.00% shows the buy holds funds; the text itself is the failure
        // message.
        assertFalse(risk, risk.equals("0.00%"));

        rows = (RecyclerView) trader.tradePage(TransactionFragment.class).getView().findViewById(R.id.recyclerview);
        // One fill, of 3 lots.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("3", ((TextView) rows.getChildAt(0).findViewById(R.id.volume_text)).getText().toString());
    }

    @Test
    public void aSellFromTheChartClosesTheBoughtPosition() throws Exception {
        chart.findViewById(R.id.buy_layout).performClick();
        Host.run(1500);
        // The buy holds the 3 lots, so the sell below must close all of them.
        assertEquals(3, TradeCache.PositionCache.findPosition(rb).getVol());
        chart.findViewById(R.id.sell_layout).performClick();
        Host.run(1500);

        // findPosition returns null once no lots remain, and the position list is then hidden.
        assertNull(TradeCache.PositionCache.findPosition(rb));
        RecyclerView rows = (RecyclerView) trader.tradePage(PositionFragment.class).getView().findViewById(R.id.recyclerview);
        assertFalse(rows.isShown());
    }
}
