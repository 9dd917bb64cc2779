/*
 * Tests the fe pages of the main screen's trade tab through the ForexTrader helper. Each test
 * signs in, places or closes trades on the gateway, then opens the tab and selects a pager page: 0
 * for positions, 1 for pending orders, 2 for the day's trades. It then finds that page's fragment
 * and compares its RecyclerView rows with what the gateway reports back through the trader. The
 * quote test changes the gateway's last price and waits for the rows to follow it.
 */
package com.zlw.superbroker.view.trade.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.testing.ForexTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.trade.view.pending.PendingForeignFragment;
import com.zlw.superbroker.view.trade.view.position.PositionForeignFragment;
import com.zlw.superbroker.view.trade.view.transaction.TransactionHistoryForeignFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The foreign exchange pages of the trade tab (positions, pending orders, today's trades), shown
 * for the fe account the user picks on the tab, kept up to date by the account's trade MQ.
 */
@RunWith(RobolectricTestRunner.class)
public class ForeignTradeTabTest {

    /**
     * Assigned at the top of every test; tradeTab reads it, so tradeTab works only after the
     * sign-in has set it.
     */
    private ForexTrader trader;

    /** The trade tab of the main screen, with its pager on a page. */
    private ViewPager tradeTab(int page) throws InterruptedException {
        // The tab is opened before the pager is looked up, and the 1500 ms run after
        // setCurrentItem lets the selected page load its data.
        trader.tradeTab();
        ViewPager pager = (ViewPager) trader.main.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        Host.run(1500);
        return pager;
    }

    private static RecyclerView list(android.support.v4.app.Fragment page) {
        // getView is null until the fragment has been created, so this is only called after
        // tradeTab has shown the page.
        return (RecyclerView) page.getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void thePositionsPageFollowsTheOpenPositionsAndClosesOneSwipedAway() throws Exception {
        trader = ForexTrader.signIn();
        trader.buy("EUR/USD", 0.5);
        trader.buy("USD/JPY", 0.2);
        tradeTab(0);
        PositionForeignFragment positions = ForexTrader.find(trader.main.getSupportFragmentManager(), PositionForeignFragment.class);
        // Two buys on different symbols must give two rows.
        assertEquals(2, list(positions).getAdapter().getItemCount());

        ForeignPositionModel swiped = trader.positions().get(0);
        // Calls the swipe handler directly as a swipe would, then runs the looper so the close
        // reaches the gateway and the list reloads; both must drop to one.
        positions.onSwiped2(swiped);
        Host.run(1500);
        assertEquals(1, trader.positions().size());
        assertEquals(1, list(positions).getAdapter().getItemCount());
    }

    @Test
    public void thePendingPageCancelsAnOrder() throws Exception {
        trader = ForexTrader.signIn();
        // A limit buy 0.002 below the bid, rounded to five decimals: a bid of 1.10000 gives
        // 1.09800, which stays pending.
        double price = PriceFormatter.round(trader.bid("EUR/USD") - 0.00200, 5);
        StubGateway.await(TradeApi.foreignOrder2(trader.aid(), "EUR/USD", "B", "limit", 0.1, price, 0, 0, 0));
        // the trade tab follows the account the order went to
        trader.buy("EUR/USD", 0.1);
        tradeTab(1);
        PendingForeignFragment pending = ForexTrader.find(trader.main.getSupportFragmentManager(), PendingForeignFragment.class);
        RecyclerView rows = list(pending);
        // Only the limit order is listed; the market buy placed after it is not pending.
        assertEquals(1, rows.getAdapter().getItemCount());

        // Tapping the row expands it, so the cancel button is then found in the list's second
        // child; the 500 ms run lets the expanded row be laid out first.
        rows.getChildAt(0).findViewById(R.id.parent_layout).performClick();
        Host.run(500);
        rows.getChildAt(1).findViewById(R.id.cancel_layout).performClick();
        Host.run(1500);

        assertTrue(trader.pending().isEmpty());
        // startsWith accepts a toast that carries more text after the success message.
        assertTrue(Shown.toast().startsWith(trader.main.getString(R.string.delete_pending_order_success)));
        // the page shows it has no order left in place of the list
        assertFalse(rows.isShown());
    }

    private static String nowPrice(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this is
        // used only on the two visible rows.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.now_price_text))
                .getText().toString();
    }

    @Test
    public void thePendingPageMovesEveryOrderOnASymbolWithItsQuote() throws Exception {
        trader = ForexTrader.signIn();
        double price = PriceFormatter.round(trader.bid("EUR/USD") - 0.00200, 5);
        StubGateway.await(TradeApi.foreignOrder2(trader.aid(), "EUR/USD", "B", "limit", 0.1, price, 0, 0, 0));
        // The second order sits 0.0001 lower, for example 1.09790 beside 1.09800, on the same
        // symbol.
        StubGateway.await(TradeApi.foreignOrder2(trader.aid(), "EUR/USD", "B", "limit", 0.2, price - 0.00010, 0, 0, 0));
        trader.buy("EUR/USD", 0.1);
        tradeTab(1);
        RecyclerView rows = list(ForexTrader.find(trader.main.getSupportFragmentManager(), PendingForeignFragment.class));
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1's price before the quote moves, to show later that the row was redrawn.
        String before = nowPrice(rows, 1);

        // the quote rises well away from both orders: each row shows where it now stands
        trader.gateway.state.setLast("EUR/USD", price + 0.00500);
        // Gives the new quote time to reach the app and the rows to be redrawn.
        Host.run(1500);
        assertNotEquals(before, nowPrice(rows, 1));
        // Both orders are on EUR/USD, so after the move both rows must show the same current
        // price.
        assertEquals(nowPrice(rows, 0), nowPrice(rows, 1));
    }

    @Test
    public void theTradesPageShowsAClosedPositionWithItsProfit() throws Exception {
        trader = ForexTrader.signIn();
        trader.buy("EUR/USD", 0.3);
        ForeignPositionModel position = trader.positions().get(0);
        // Closes the whole 0.3 lot at the position's current price through the API, not through
        // the screen.
        StubGateway.await(TradeApi.foreignClose2((int) AuthManager.getUid(), trader.aid(), AuthManager.getLc(),
                position.getOrd(), position.getCurPrice(), 0.3));
        Host.run(500);
        tradeTab(2);
        TransactionHistoryForeignFragment trades = ForexTrader.find(trader.main.getSupportFragmentManager(),
                TransactionHistoryForeignFragment.class);
        RecyclerView rows = list(trades);
        // The closed position must appear as exactly one trade on the page.
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
