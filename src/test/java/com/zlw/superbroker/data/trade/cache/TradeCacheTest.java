/*
 * Checks the static position cache as trade messages drive it. Each test parses a position list
 * from JSON with Gson and loads it. The first test then applies one update message and a removal,
 * and the second clears everything. Both tests share the static cache, so each loads its own list
 * first.
 */
package com.zlw.superbroker.data.trade.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.zlw.superbroker.data.trade.model.PositionInfoModel;
import com.zlw.superbroker.data.trade.model.mq.UpdPositionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TradeCacheTest {

    private final Gson gson = new Gson();

    @Test
    public void anUpdpositionMessageUpdatesOnlyThePositionOfItsInstrument() {
        TradeCache.PositionCache.setPositionInfo(gson.fromJson(
                "{\"data\":[{\"iid\":\"rb1805\",\"vol\":1,\"pr\":3600},{\"iid\":\"cu1805\",\"vol\":2,\"pr\":52000}]}",
                PositionInfoModel.class));

        // The update's vol 5 and pr 52100 must replace cu1805's vol 2 and pr 52000, not add to
        // them; adding would give vol 7.
        TradeCache.PositionCache.updatePosition(gson.fromJson(
                "{\"op\":\"updposition\",\"iid\":\"cu1805\",\"side\":\"B\",\"vol\":5,\"pr\":52100}", UpdPositionModel.class));

        assertEquals(5, TradeCache.PositionCache.findPosition("cu1805").getVol());
        // A delta of 0 demands the exact price.
        assertEquals(52100, TradeCache.PositionCache.findPosition("cu1805").getPr(), 0);
        assertEquals(1, TradeCache.PositionCache.findPosition("rb1805").getVol());

        TradeCache.PositionCache.removePosition("rb1805");
        assertFalse(TradeCache.PositionCache.hasPosition("rb1805"));
        // Two loaded positions, less the one removed, leave 1.
        assertEquals(1, TradeCache.PositionCache.getPositionCount());
    }

    /** Signing out clears the trade caches: the next user sees none of these positions. */
    @Test
    public void clearingAllForgetsThePositions() {
        TradeCache.PositionCache.setPositionInfo(gson.fromJson(
                "{\"data\":[{\"iid\":\"rb1805\",\"vol\":1,\"pr\":3600}]}", PositionInfoModel.class));

        TradeCache.clearAll();

        assertFalse(TradeCache.PositionCache.hasPosition("rb1805"));
    }
}
