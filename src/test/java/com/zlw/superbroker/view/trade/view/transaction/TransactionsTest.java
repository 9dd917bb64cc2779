package com.zlw.superbroker.view.trade.view.transaction;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.testing.FuturesTrader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The transactions page lists the day's fills: the buy that opened a position and the sell that
 * closed it.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    @Test
    public void theTransactionsPageListsTheOpeningAndTheClosingFill() throws Exception {
        FuturesTrader trader = FuturesTrader.signIn();
        String rb = trader.code("rb");
        trader.order(rb, "B", "1", 2, trader.last(rb));
        trader.order(rb, "S", "1", 2, trader.last(rb));

        RecyclerView rows = (RecyclerView) trader.tradePage(TransactionFragment.class).getView().findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(rb, ((TextView) rows.getChildAt(i).findViewById(R.id.code_text)).getText().toString());
            assertEquals("2", ((TextView) rows.getChildAt(i).findViewById(R.id.volume_text)).getText().toString());
            assertEquals(trader.main.getString(R.string.market_price),
                    ((TextView) rows.getChildAt(i).findViewById(R.id.entrust_price_text)).getText().toString());
        }
    }
}
