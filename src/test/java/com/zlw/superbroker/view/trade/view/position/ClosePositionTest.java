package com.zlw.superbroker.view.trade.view.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.setting.FFKlineSettingManager;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.testing.FuturesTrader;
import com.zlw.superbroker.testing.Shown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A position closed from the positions page by swiping its row, confirmed in the dialog: the
 * orders resting on its instrument are cancelled together (and only those). The close order goes
 * with the order type the code hides (an empty code), which the gateway refuses with its reason,
 * shown to the user; the position stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ClosePositionTest {

    @Test
    public void aSwipedPositionCancelsTheOrdersRestingOnItAndItsCloseIsRefused() throws Exception {
        FuturesTrader trader = FuturesTrader.signIn();
        FFKlineSettingManager.setPlaceCancelConfirm(true);
        String rb = trader.code("rb");
        String cu = trader.code("cu");
        trader.order(rb, "B", "1", 2, trader.last(rb));
        trader.order(rb, "S", "2", 1, trader.last(rb) + 60);
        trader.order(rb, "B", "2", 1, trader.last(rb) - 60);
        trader.order(cu, "B", "2", 1, trader.last(cu) - 600);

        PositionFragment positions = trader.tradePage(PositionFragment.class);
        RecyclerView rows = (RecyclerView) positions.getView().findViewById(R.id.recyclerview);
        assertEquals(1, rows.getAdapter().getItemCount());
        positions.onSwiped3(TradeCache.PositionCache.findPosition(rb));
        FuturesTrader.confirm();

        assertTrue(Shown.toast("订单类型错误"));
        assertEquals(2, TradeCache.PositionCache.findPosition(rb).getVol());
        assertEquals(1, TradeCache.PendingCache.getPendingCount());
        assertEquals(cu, TradeCache.PendingCache.getPending().getData().get(0).getInstrumentId());
    }
}
