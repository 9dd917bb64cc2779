package com.zlw.superbroker.view.trade.view.stop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.setting.FFKlineSettingManager;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.testing.FuturesTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.view.trade.view.position.PositionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Stop profit and loss set on a position from its row, confirmed in the dialog: the gateway keeps
 * them on the position, the stop screen shows them when it opens again to change them, and the
 * gateway closes the position when the last price reaches one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class StopProfitAndLossTest {

    /** The stop screen, opened from the position's row. */
    private static Activity openStop(RecyclerView rows) throws Exception {
        if (rows.getAdapter().getItemCount() == 1) {
            rows.getChildAt(0).findViewById(R.id.parent_layout).performClick();
            Host.run(500);
        }
        rows.getChildAt(1).findViewById(R.id.stop_profit_layout).performClick();
        Activity stop = Host.start(Host.nextStarted());
        Host.run(1500);
        return stop;
    }

    private static void submit(Activity stop) throws Exception {
        stop.findViewById(R.id.confirm_button).performClick();
        FuturesTrader.confirm();
        assertTrue(stop.isFinishing());
        Host.run(1500);
    }

    @Test
    public void aStopIsKeptChangedAndClosesThePositionWhenReached() throws Exception {
        FuturesTrader trader = FuturesTrader.signIn();
        FFKlineSettingManager.setPlaceCancelConfirm(true);
        String rb = trader.code("rb");
        trader.order(rb, "B", "1", 2, trader.last(rb));

        RecyclerView rows = (RecyclerView) trader.tradePage(PositionFragment.class).getView().findViewById(R.id.recyclerview);
        Activity stop = openStop(rows);
        assertEquals("2", ((TextView) stop.findViewById(R.id.volume_text)).getText().toString());
        stop.findViewById(R.id.stop_profit_price_checkbox).performClick();
        Host.run(100);
        ((TextView) stop.findViewById(R.id.close_position_volume_edit)).setText("2");
        String far = PriceFormatter.format(trader.last(rb) + 500, 0);
        ((TextView) stop.findViewById(R.id.stop_profit_price_edit)).setText(far);
        submit(stop);
        assertEquals(1, TradeCache.PositionCache.findPosition(rb).getProsign());

        stop = openStop(rows);
        assertEquals(far, ((TextView) stop.findViewById(R.id.stop_profit_price_edit)).getText().toString());
        stop.findViewById(R.id.stop_loss_price_checkbox).performClick();
        Host.run(100);
        ((TextView) stop.findViewById(R.id.close_position_volume_edit)).setText("2");
        // both stops at the last price: whichever way the price moves next, one of them is reached
        String last = ((TextView) stop.findViewById(R.id.price_text)).getText().toString();
        ((TextView) stop.findViewById(R.id.stop_profit_price_edit)).setText(last);
        ((TextView) stop.findViewById(R.id.stop_loss_price_edit)).setText(last);
        submit(stop);

        assertNull(TradeCache.PositionCache.findPosition(rb));
        assertFalse(rows.isShown());
    }
}
