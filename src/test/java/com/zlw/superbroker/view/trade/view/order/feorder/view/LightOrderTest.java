package com.zlw.superbroker.view.trade.view.order.feorder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.model.FeFTResult;
import com.zlw.superbroker.data.setting.KlineSettingCloudDs;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.testing.ForexTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.price.view.market.ProductListFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Light (one-tap) fe orders: opened on the light order screen with their lots and stop loss, then
 * placed with one tap on the buy button of the quote list's row.
 */
@RunWith(RobolectricTestRunner.class)
public class LightOrderTest {

    @After
    public void backToFutures() {
        AppConfig.business = "ff";
    }

    @Test
    public void aTapOnBuyPlacesTheLotsAndStopLossTheLightOrdersWereOpenedWith() throws Exception {
        // the quote tab shows the foreign exchange plates
        AppConfig.business = "fe";
        ForexTrader trader = ForexTrader.signIn();

        Activity light = Host.start(LightOrderActivity.newIntent(trader.app, "fe", 6, "EUR/USD"));
        Host.run(500);
        light.findViewById(R.id.bt_open).performClick();
        Host.run(1500);
        ((EditText) light.findViewById(R.id.et_volume)).setText("0.20");
        light.findViewById(R.id.iv_stop_loss_point).performClick();
        Host.run(200);
        ((EditText) light.findViewById(R.id.et_stop_loss_point)).setText("80");
        light.findViewById(R.id.bt_open).performClick();
        Host.run(1500);

        assertTrue(light.isFinishing());
        assertTrue(TradeCache.FtLightState.isOpen("fe"));
        FeFTResult saved = StubGateway.await(KlineSettingCloudDs.loadFELightFromServer());
        assertEquals(1, saved.getHas_open());
        assertEquals(0.2, saved.getHand(), 1e-9);
        assertEquals(1, saved.getHas_lose());
        assertEquals(80, saved.getStop_lose());

        // the quote tab's market page: the plates of foreign exchange, each a list of its quotes
        trader.main.findViewById(R.id.complex_layout).performClick();
        Host.run(2500);
        ProductListFragment list = ForexTrader.find(trader.main.getSupportFragmentManager(), ProductListFragment.class);
        RecyclerView rows = (RecyclerView) list.getView().findViewById(R.id.recyclerview);
        // EUR/USD's row opens its order bar below it
        rows.getChildAt(0).findViewById(R.id.parent_layout).performClick();
        Host.run(1000);
        rows.getChildAt(1).findViewById(R.id.buy_layout).performClick();
        Host.run(1500);

        List<ForeignPositionModel> positions = trader.positions();
        assertEquals(1, positions.size());
        ForeignPositionModel position = positions.get(0);
        assertEquals("B", position.getSide());
        assertEquals(0.2, position.getVol_d(), 1e-9);
        // 80 points below the sell price the order was placed at, that is 80 + 40 below its buy price
        assertEquals(position.getPr() - 0.00120, position.getStopv(), 0.00030);
    }
}
