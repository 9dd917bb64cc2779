/*
 * Drives condition orders through the futures order screen and checks the results in TradeCache's
 * condition and position caches. Each test starts from the state set before it: a fresh sign-in,
 * place/cancel confirmation on, and the code for rb. waitingConditionPage opens a one-lot order
 * screen and calls conditionPage to reach the condition tab. submit confirms whatever page it is
 * given, so it serves both new and changed conditions.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.comm.common.TradePwdChecker;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Condition orders from the order screen's condition page, confirmed in their dialog: one whose
 * trigger the last price has reached places its order; a waiting one is changed and deleted from
 * the pending page.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionOrderTest {

    /**
     * Set anew before each test and read by every helper, so the helpers only work after signIn
     * has run.
     */
    private FuturesTrader trader;
    private String rb;

    @Before
    public void signIn() throws Exception {
        trader = FuturesTrader.signIn();
        // submit reads ShadowDialog.getLatestDialog() for the condition text, so the confirmation
        // dialog has to appear; with this off it could read null or an older dialog.
        FFKlineSettingManager.setPlaceCancelConfirm(true);
        rb = trader.code("rb");
    }

    /** The condition page of the order screen, for a new condition order. */
    private View conditionPage(Activity order) throws InterruptedException {
        order.findViewById(R.id.condition_order_button).performClick();
        Host.run(300);
        return FuturesTrader.fragment((FragmentActivity) order, ConditionOrderFragment.class).getView();
    }

    /** The condition page of a new order, its trigger and price 100 above the last price: a condition that waits. */
    private View waitingConditionPage() throws Exception {
        Activity order = Host.start(ActivityIntents.orderIntent(trader.app, new OrderModel(rb, "rb", "螺纹钢", 1)));
        Host.run(1500);
        View page = conditionPage(order);
        // Formatted with no decimals: a last price of 3500 gives the text "3600" for both fields.
        String trigger = PriceFormatter.format(trader.last(rb) + 100, 0);
        ((TextView) page.findViewById(R.id.when_price_edit)).setText(trigger);
        ((TextView) page.findViewById(R.id.price_edit)).setText(trigger);
        return page;
    }

    /** Taps the page's confirm button; returns the confirmation dialog's condition text. */
    private String submit(View page) throws InterruptedException {
        page.findViewById(R.id.confirm_button).performClick();
        Host.run(300);
        // Read before FuturesTrader.confirm(), while this dialog is still the latest one shown.
        String condition = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.condition_text)).getText().toString();
        FuturesTrader.confirm();
        return condition;
    }

    @Test
    public void aConditionWhoseTriggerIsReachedPlacesItsOrder() throws Exception {
        Activity order = Host.start(ActivityIntents.orderIntent(trader.app, new OrderModel(rb, "rb", "螺纹钢", 1)));
        Host.run(1500);
        View page = conditionPage(order);
        ((TextView) page.findViewById(R.id.when_price_edit)).setText(PriceFormatter.format(trader.last(rb) - 60, 0));
        // The trigger just set lies 60 below the last price (3440 against a last of 3500), so the
        // dialog shows "≥" and the condition is already met; the market price button is pressed
        // instead of typing a price.
        page.findViewById(R.id.market_price_button).performClick();
        assertEquals("≥", submit(page));
        Host.run(1500);

        // A met condition leaves nothing waiting in the condition cache, and a buy position on rb
        // is there instead.
        assertEquals(0, TradeCache.ConditionCache.getConditionCount());
        assertNotNull(TradeCache.PositionCache.findPosition(rb));
        assertEquals("B", TradeCache.PositionCache.findPosition(rb).getSide());
    }

    @Test
    public void afterTheTradePasswordIsAskedTheConditionIsPlaced() throws Exception {
        View page = waitingConditionPage();
        // the user comes back after eleven minutes away and taps confirm
        TradePwdChecker.updateLastTouchTime(System.currentTimeMillis() + 11 * 60 * 1000);
        // With the last touch moved 11 minutes ahead, the confirm tap first asks for the trade
        // password and only then brings the confirm dialog, so these two calls must stay in this
        // order.
        page.findViewById(R.id.confirm_button).performClick();
        FuturesTrader.enterTradePassword();
        FuturesTrader.confirm();
        Host.run(1000);

        assertEquals(1, TradeCache.ConditionCache.getConditionCount());
    }

    @Test
    public void aWaitingConditionIsChangedAndDeletedFromThePendingPage() throws Exception {
        View page = waitingConditionPage();
        // Kept to check that the change screen opens with the same trigger.
        String trigger = ((TextView) page.findViewById(R.id.when_price_edit)).getText().toString();
        submit(page);

        RecyclerView rows = (RecyclerView) trader.tradePage(PendingFragment.class).getView().findViewById(R.id.recyclerview);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Tapping the row's parent layout opens its actions; they are then found in the list's
        // second child view.
        rows.getChildAt(0).findViewById(R.id.parent_layout).performClick();
        Host.run(500);
        rows.getChildAt(1).findViewById(R.id.modify_layout).performClick();
        Activity change = Host.start(Host.nextStarted());
        Host.run(1500);
        page = FuturesTrader.fragment((FragmentActivity) change, ConditionOrderFragment.class).getView();
        assertEquals(trigger, ((TextView) page.findViewById(R.id.when_price_edit)).getText().toString());
        ((TextView) page.findViewById(R.id.vol_edit)).setText("3");
        submit(page);
        // Still one condition, now with 3 lots: the change replaced it rather than adding a second
        // one.
        assertEquals(1, TradeCache.ConditionCache.getConditionCount());
        assertEquals(3, TradeCache.ConditionCache.getCondition().getData().get(0).getVol());

        rows = (RecyclerView) trader.tradePage(PendingFragment.class).getView().findViewById(R.id.recyclerview);
        rows.getChildAt(0).findViewById(R.id.parent_layout).performClick();
        Host.run(500);
        rows.getChildAt(1).findViewById(R.id.cancel_layout).performClick();
        FuturesTrader.confirm();
        // After the delete is confirmed, both the cache and the list are empty.
        assertEquals(0, TradeCache.ConditionCache.getConditionCount());
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
