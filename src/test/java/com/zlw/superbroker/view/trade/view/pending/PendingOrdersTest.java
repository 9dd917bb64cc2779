/*
 * Places two resting rb orders, cancels one from the pending page, and checks that the list and
 * TradeCache's pending cache both drop to one.
 */
package com.zlw.superbroker.view.trade.view.pending;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.setting.FFKlineSettingManager;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.testing.FuturesTrader;
import com.zlw.superbroker.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A resting order cancelled from the pending page: its row's cancel, confirmed in the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingOrdersTest {

    @Test
    public void aRestingOrderCancelledFromItsRowLeavesThePendingPage() throws Exception {
        FuturesTrader trader = FuturesTrader.signIn();
        FFKlineSettingManager.setPlaceCancelConfirm(true);
        String rb = trader.code("rb");
        // A buy 60 below and a sell 60 above the last price, so both rest and the list starts with
        // two rows.
        trader.order(rb, "B", "2", 1, trader.last(rb) - 60);
        trader.order(rb, "S", "2", 1, trader.last(rb) + 60);

        RecyclerView rows = (RecyclerView) trader.tradePage(PendingFragment.class).getView().findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Tapping the first row opens its actions; cancel is found in the list's second child view
        // and confirmed in the dialog.
        rows.getChildAt(0).findViewById(R.id.parent_layout).performClick();
        Host.run(500);
        rows.getChildAt(1).findViewById(R.id.cancel_layout).performClick();
        FuturesTrader.confirm();

        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(1, TradeCache.PendingCache.getPendingCount());
    }
}
