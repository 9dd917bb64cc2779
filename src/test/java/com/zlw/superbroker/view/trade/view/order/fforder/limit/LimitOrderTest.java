package com.zlw.superbroker.view.trade.view.order.fforder.limit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.setting.FFKlineSettingManager;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.testing.FuturesTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;
import com.zlw.superbroker.view.trade.view.pending.PendingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A limit order from the order screen's limit page, confirmed in its dialog: below the market it
 * rests on the pending page; at or above the ask it fills at once, at the ask.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitOrderTest {

    private FuturesTrader trader;
    private String rb;

    @Before
    public void signIn() throws Exception {
        trader = FuturesTrader.signIn();
        FFKlineSettingManager.setPlaceCancelConfirm(true);
        rb = trader.code("rb");
    }

    /** Buys on the limit page at a price, confirmed. */
    private void buyAt(double price) throws Exception {
        FragmentActivity order = (FragmentActivity) Host.start(ActivityIntents.orderIntent(trader.app,
                new OrderModel(rb, "rb", "螺纹钢", 1)));
        Host.run(1500);
        order.findViewById(R.id.limit_order_button).performClick();
        Host.run(300);
        View page = FuturesTrader.fragment(order, LimitOrderFragment.class).getView();
        ((TextView) page.findViewById(R.id.price_edit)).setText(PriceFormatter.format(price, 0));
        page.findViewById(R.id.buy_layout).performClick();
        FuturesTrader.confirm();
    }

    @Test
    public void aLimitBuyBelowTheMarketRestsOnThePendingPage() throws Exception {
        double price = trader.last(rb) - 60;
        buyAt(price);

        RecyclerView rows = (RecyclerView) trader.tradePage(PendingFragment.class).getView().findViewById(R.id.recyclerview);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals(rb, ((TextView) row.findViewById(R.id.code_text)).getText().toString());
        assertEquals(PriceFormatter.formatPrice(price, 0), ((TextView) row.findViewById(R.id.entrust_price_text)).getText().toString());
        assertEquals(null, TradeCache.PositionCache.findPosition(rb));
    }

    @Test
    public void aLimitBuyAboveTheAskFillsAtOnceAtTheAsk() throws Exception {
        double price = trader.last(rb) + 60;
        buyAt(price);

        assertEquals(0, TradeCache.PendingCache.getPendingCount());
        assertEquals(1, TradeCache.PositionCache.findPosition(rb).getVol());
        assertTrue(TradeCache.PositionCache.findPosition(rb).getPr() < price);
    }
}
