package com.zlw.superbroker.view.trade.view.order.feorder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.testing.ForexTrader;
import com.zlw.superbroker.testing.Host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The market order of the fe order screen, placed as the user does: behind the trade password,
 * filled by the gateway stand-in and told to the app over the account's trade MQ.
 */
@RunWith(RobolectricTestRunner.class)
public class FeMarketOrderTest {

    @Test
    public void aMarketBuyOpensAPositionThatHoldsItsMarginByTheLever() throws Exception {
        ForexTrader trader = ForexTrader.signIn();
        // the phone was left alone for a while: the trade password is asked again
        TradePwdChecker.updateLastTouchTime(System.currentTimeMillis() + 11 * 60 * 1000);

        FeOrderActivity order = (FeOrderActivity) Host.start(FeOrderActivity.createIntent(trader.app, "EUR/USD", true));
        Host.run(2000);
        order.findViewById(R.id.buy_layout).performClick();
        Host.run(500);
        ForexTrader.enterTradePassword(order);

        FeMarketPriceFragment market = ForexTrader.find(order.getSupportFragmentManager(), FeMarketPriceFragment.class);
        market.volumeEdit.setText("0.50");
        order.findViewById(R.id.buy_layout).performClick();
        Host.run(1500);

        assertTrue(order.isFinishing());
        List<ForeignPositionModel> positions = trader.positions();
        assertEquals(1, positions.size());
        ForeignPositionModel position = positions.get(0);
        assertEquals("B", position.getSide());
        assertEquals(0.5, position.getVol_d(), 1e-9);
        // 0.5 lot of 100000 EUR, valued in USD at the price, over the account's lever of 100
        assertEquals(0.5 * 100000 * position.getCurPrice() / 100, trader.funds().getDeposit(), 10);
        // the trade MQ told the app: the position is in the position list's cache
        assertEquals(position.getOrd(), TradeCache.ForeignPositionCache.getForeignPositions().get(0).getOrd());
    }
}
