/*
 * Places two rb orders for a futures trader and cancels the one left pending. One order is at the
 * last price; the other is 60 below and rests. The cancel goes through the API using the first
 * order in the pending cache. The entrusts page must then show two rows whose status texts are
 * exactly the two expected string resources, in either order.
 */
package com.zlw.superbroker.view.trade.view.entrust;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.testing.FuturesTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The entrusts page lists the day's orders with their states: a filled market order and a
 * cancelled limit order.
 */
@RunWith(RobolectricTestRunner.class)
public class EntrustsTest {

    @Test
    public void theEntrustsPageListsAFilledAndACancelledOrder() throws Exception {
        FuturesTrader trader = FuturesTrader.signIn();
        String rb = trader.code("rb");
        // At the last price the buy fills.
        trader.order(rb, "B", "1", 1, trader.last(rb));
        // 60 below the last price the buy rests as pending.
        trader.order(rb, "B", "2", 1, trader.last(rb) - 60);
        // The resting order is the only pending one, so the cache's first entry is the one
        // cancelled; the cache must already hold it when this runs.
        StubGateway.await(TradeApi.cancelOrder2((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc(),
                TradeCache.PendingCache.getPending().getData().get(0).getOrderId()));
        Host.run(1000);

        RecyclerView rows = (RecyclerView) trader.tradePage(EntrustFragment.class).getView().findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        // A set ignores row order; if both rows showed the same state it would hold one entry and
        // fail against the two expected.
        Set<String> states = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // getChildAt covers only rows that are laid out, and both rows fit on the page.
            states.add(((TextView) rows.getChildAt(i).findViewById(R.id.status_text)).getText().toString());
        }
        Set<String> expected = new HashSet<>();
        expected.add(trader.main.getString(R.string.all_transactions));
        expected.add(trader.main.getString(R.string.all_withdrawals));
        assertEquals(expected, states);
    }
}
