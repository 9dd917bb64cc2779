package com.zlw.superbroker.view.trade.view.order.feorder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.testing.ForexTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.view.trade.view.position.PositionForeignFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.GatewayState;

/**
 * The market orders of the fe order screen, placed as the user does: behind the trade password,
 * filled by the gateway stand-in and told to the app over the account's trade MQ; or refused, with
 * the message the screen or the gateway gives.
 */
@RunWith(RobolectricTestRunner.class)
public class FeMarketOrderTest {

    /** The order screen of a symbol opened on its buy or sell side, with the lots typed in. */
    private static ActivityController<FeOrderActivity> order(ForexTrader trader, String code, boolean buy, String lots)
            throws Exception {
        ActivityController<FeOrderActivity> order = Robolectric.buildActivity(FeOrderActivity.class,
                FeOrderActivity.createIntent(trader.app, code, buy)).setup();
        Host.run(2000);
        ForexTrader.find(order.get().getSupportFragmentManager(), FeMarketPriceFragment.class).volumeEdit.setText(lots);
        return order;
    }

    @Test
    public void aBuyAndASellOnTwoSymbolsShowOnTheTradeTabWithTheMarginTheyHold() throws Exception {
        ForexTrader trader = ForexTrader.signIn();
        // the phone was left alone for a while: the trade password is asked again
        TradePwdChecker.updateLastTouchTime(System.currentTimeMillis() + 11 * 60 * 1000);

        ActivityController<FeOrderActivity> buy = order(trader, "EUR/USD", true, "0.50");
        buy.get().findViewById(R.id.buy_layout).performClick();
        Host.run(500);
        ForexTrader.enterTradePassword(buy.get());
        buy.get().findViewById(R.id.buy_layout).performClick();
        Host.run(1500);
        assertTrue(buy.get().isFinishing());
        // the phone takes the finished screen down
        buy.pause().stop().destroy();
        ActivityController<FeOrderActivity> sell = order(trader, "USD/JPY", false, "0.20");
        sell.get().findViewById(R.id.sell_layout).performClick();
        Host.run(1500);
        assertTrue(sell.get().isFinishing());

        List<ForeignPositionModel> positions = trader.positions();
        assertEquals(2, positions.size());
        ForeignPositionModel euro = positions.get(0);
        ForeignPositionModel yen = positions.get(1);
        assertEquals("EUR/USD B 0.5", euro.getIid() + " " + euro.getSide() + " " + euro.getVol_d());
        assertEquals("USD/JPY S 0.2", yen.getIid() + " " + yen.getSide() + " " + yen.getVol_d());
        // lots of 100000 units valued in USD over the account's lever of 100: the euros at their price, the dollars as they are
        ForeignBalanceModel.BalanceEntity funds = trader.funds();
        assertEquals((0.5 * 100000 * euro.getCurPrice() + 0.2 * 100000) / 100, funds.getDeposit(), 10);
        assertEquals(GatewayState.FE_START_BALANCE, funds.getBal(), 0.001);
        // the trade MQ told the app: both are in the position list's cache
        assertEquals(2, TradeCache.ForeignPositionCache.getForeignPositions().size());

        // the trade tab on the account the orders went to: both positions and the equity they leave
        trader.tradeTab();
        ((ViewPager) trader.main.findViewById(R.id.viewpager)).setCurrentItem(0);
        Host.run(1500);
        PositionForeignFragment page = ForexTrader.find(trader.main.getSupportFragmentManager(), PositionForeignFragment.class);
        assertEquals(2, ((RecyclerView) page.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        String equity = ((TextView) trader.main.findViewById(R.id.right_text)).getText().toString();
        assertEquals(trader.funds().getFbal(), Double.parseDouble(equity.replace(",", "")), 20);
    }

    @Test
    public void wrongLotsAndAnOrderPastTheMarginAreRefusedWithTheirMessages() throws Exception {
        ForexTrader trader = ForexTrader.signIn();

        FeOrderActivity order = order(trader, "EUR/USD", true, "0.005").get();
        order.findViewById(R.id.buy_layout).performClick();
        Host.run(1200);
        assertEquals(order.getString(R.string.please_put_int_correct_vol), Shown.toast());
        assertTrue(!order.isFinishing());

        // 20 lots of 100000 euros hold more than 0.8 of the 10000 USD at the lever of 100
        ForexTrader.find(order.getSupportFragmentManager(), FeMarketPriceFragment.class).volumeEdit.setText("20");
        order.findViewById(R.id.buy_layout).performClick();
        Host.run(1500);
        assertEquals("可用保证金不足", Shown.toast());
        assertTrue(trader.positions().isEmpty());
    }
}
