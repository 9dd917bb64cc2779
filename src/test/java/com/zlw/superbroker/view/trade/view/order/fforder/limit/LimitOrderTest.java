/*
 * Opens the rb order screen on its limit page and tries two bad inputs in turn, checking the toast
 * each one raises. Both taps go through buy_layout with confirmation on, so a toast where a dialog
 * would come shows that the check stopped the order.
 */
package com.zlw.superbroker.view.trade.view.order.fforder.limit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.data.setting.FFKlineSettingManager;
import com.zlw.superbroker.testing.FuturesTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The order screen's limit page checks what the user typed before it asks to confirm: more lots
 * than the funds open (the most it shows, from the gateway's funds) and a blank price are refused
 * with their messages, and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitOrderTest {

    @Test
    public void tooManyLotsAndABlankPriceAreRefusedWithTheirMessages() throws Exception {
        FuturesTrader trader = FuturesTrader.signIn();
        FFKlineSettingManager.setPlaceCancelConfirm(true);
        String rb = trader.code("rb");
        FragmentActivity order = (FragmentActivity) Host.start(ActivityIntents.orderIntent(trader.app,
                new OrderModel(rb, "rb", "螺纹钢", 1)));
        Host.run(1500);
        order.findViewById(R.id.limit_order_button).performClick();
        Host.run(300);
        View page = FuturesTrader.fragment(order, LimitOrderFragment.class).getView();
        // The most lots the page offers, parsed as an int; the assertion message carries the value
        // if it is not positive.
        int most = Integer.parseInt(((TextView) page.findViewById(R.id.max_size_text)).getText().toString());
        assertTrue(String.valueOf(most), most > 0);

        ((TextView) page.findViewById(R.id.volume_edit)).setText(String.valueOf(most + 1));
        // One lot over the most, e.g. 6 when the page shows 5.
        page.findViewById(R.id.buy_layout).performClick();
        Host.run(300);
        assertEquals(order.getString(R.string.please_put_int_correct_vol), Shown.toast());
        // Time passes before the second attempt, whose toast is read next.
        Host.run(1000);

        ((TextView) page.findViewById(R.id.volume_edit)).setText("1");
        ((TextView) page.findViewById(R.id.price_edit)).setText("");
        // The volume is back to a valid 1, so only the blank price can raise this toast.
        page.findViewById(R.id.buy_layout).performClick();
        Host.run(300);
        assertEquals(order.getString(R.string.please_put_int_correct_price), Shown.toast());
    }
}
