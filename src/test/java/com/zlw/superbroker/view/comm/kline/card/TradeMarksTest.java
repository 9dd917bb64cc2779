package com.zlw.superbroker.view.comm.kline.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.foreign.ForeignTradeCache;
import com.zlw.superbroker.data.price.model.TradeInfo;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.testing.ForexTrader;
import com.zlw.superbroker.testing.FuturesTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.trade.view.position.PositionFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The K-line page of an opened position row loads the account's trade history of its instrument
 * (the fills it marks on the chart): after a buy and a part sold, both fills. An fe position
 * closed while the app is away is no longer marked once it returns.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeMarksTest {

    @Test
    public void thePositionsKLinePageLoadsItsFills() throws Exception {
        FuturesTrader trader = FuturesTrader.signIn();
        String rb = trader.code("rb");
        trader.order(rb, "B", "1", 3, trader.last(rb));
        trader.order(rb, "S", "1", 1, trader.last(rb));

        RecyclerView rows = (RecyclerView) trader.tradePage(PositionFragment.class).getView().findViewById(R.id.recyclerview);
        rows.getChildAt(0).findViewById(R.id.parent_layout).performClick();
        Host.run(500);
        // the K-line tab of the opened row
        ((TabLayout) rows.getChildAt(1).findViewById(R.id.tab_layout)).getTabAt(2).select();
        Host.run(1500);

        List<TradeInfo> fills = ForeignTradeCache.tradeInfos.get(rb);
        assertEquals(2, fills.size());
        assertEquals("B", fills.get(0).getSide());
        assertEquals(3, (int) fills.get(0).getVol());
        assertEquals("S", fills.get(1).getSide());
        assertEquals(1, fills.get(1).getCvol());
    }

    @Test
    public void aForeignPositionClosedWhileTheAppIsAwayIsNoLongerMarkedOnReturn() throws Exception {
        ForexTrader trader = ForexTrader.signIn();
        trader.buy("EUR/USD", 0.3);
        assertEquals(1, ForeignTradeCache.getPositionTradeInfos("EUR/USD").size());

        // the user leaves the app, and the position is closed meanwhile
        trader.screen.pause().stop();
        Host.run(500);
        ForeignPositionModel position = trader.positions().get(0);
        StubGateway.await(TradeApi.foreignClose2((int) AuthManager.getUid(), trader.aid(), AuthManager.getLc(),
                position.getOrd(), position.getCurPrice(), 0.3));
        Host.run(500);
        trader.screen.start().resume();
        Host.run(1500);
        List<TradeInfo> open = ForeignTradeCache.getPositionTradeInfos("EUR/USD");
        assertTrue(open == null || open.isEmpty());
    }
}
