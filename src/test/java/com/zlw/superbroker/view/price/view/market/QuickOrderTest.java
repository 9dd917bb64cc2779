package com.zlw.superbroker.view.price.view.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.testing.FuturesTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FfLightOrderFragment;
import com.zlw.superbroker.view.trade.view.order.feorder.view.LightOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The quick order from the quote tab's product list: with light orders turned on (on the light
 * order screen, with the lots to trade), the buy button under a product buys those lots at once.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickOrderTest {

    @Test
    public void withLightOrdersOnBuyUnderAProductBuysTheSetLots() throws Exception {
        FuturesTrader trader = FuturesTrader.signIn();
        String rb = trader.code("rb");
        FragmentActivity light = (FragmentActivity) Host.start(LightOrderActivity.newIntent(trader.app, "ff", 6, rb));
        Host.run(1500);
        light.findViewById(R.id.bt_open).performClick();
        Host.run(1000);
        View panel = FuturesTrader.fragment(light, FfLightOrderFragment.class).getView();
        ((TextView) panel.findViewById(R.id.et_hand_num)).setText("3");
        panel.findViewById(R.id.bt_open).performClick();
        Host.run(1000);
        assertTrue(TradeCache.FtLightState.isOpen("ff"));

        trader.main.findViewById(R.id.complex_layout).performClick();
        Host.run(1500);
        RecyclerView rows = productRows(FuturesTrader.fragment(trader.main, MarketFragment.class));
        int row = 0;
        while (!rb.equals(((TextView) rows.getChildAt(row).findViewById(R.id.code_text)).getText().toString())) {
            row++;
        }
        rows.getChildAt(row).findViewById(R.id.parent_layout).performClick();
        Host.run(500);
        rows.getChildAt(row + 1).findViewById(R.id.buy_layout).performClick();
        Host.run(1500);

        assertEquals("B", TradeCache.PositionCache.findPosition(rb).getSide());
        assertEquals(3, TradeCache.PositionCache.findPosition(rb).getVol());
    }

    /** The rows of the futures product list the market page shows first. */
    private static RecyclerView productRows(MarketFragment market) {
        for (Fragment page : market.getChildFragmentManager().getFragments()) {
            if (page instanceof ProductListFragment && page.getUserVisibleHint()) {
                return (RecyclerView) page.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no product list");
    }
}
