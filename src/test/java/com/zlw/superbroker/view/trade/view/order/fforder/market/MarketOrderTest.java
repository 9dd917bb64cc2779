package com.zlw.superbroker.view.trade.view.order.fforder.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.setting.FFKlineSettingManager;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.testing.FuturesTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A market order from the order screen, confirmed in its dialog. Trading left idle locks again:
 * the order screen first asks the trade password. The screen's buy sends the side it hides (an
 * empty code), which the gateway refuses with its reason, shown to the user; no position opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketOrderTest {

    @Test
    public void aConfirmedMarketBuyIsRefusedWithTheGatewaysReason() throws Exception {
        FuturesTrader trader = FuturesTrader.signIn();
        FFKlineSettingManager.setPlaceCancelConfirm(true);
        String rb = trader.code("rb");
        // the user comes back after eleven minutes away and touches the screen
        TradePwdChecker.updateLastTouchTime(System.currentTimeMillis() + 11 * 60 * 1000);
        Activity order = Host.start(ActivityIntents.orderIntent(trader.app, new OrderModel(rb, "rb", "螺纹钢", 1)));
        Host.run(1500);
        assertTrue(TradePwdChecker.isRequired());
        FuturesTrader.enterTradePassword();
        assertFalse(TradePwdChecker.isRequired());
        ((TextView) order.findViewById(R.id.volume_edit)).setText("2");
        order.findViewById(R.id.buy_layout).performClick();
        FuturesTrader.confirm();
        assertTrue(order.isFinishing());

        Host.run(1000);

        assertEquals("买卖方向错误", Shown.toast());
        assertNull(TradeCache.PositionCache.findPosition(rb));
    }
}
