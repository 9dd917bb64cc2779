/*
 * Checks that each trade screen starts from the intent its caller builds and shows its key view,
 * with a new user registered and signed in on the StubGateway before every test. Each test goes
 * through start, which launches the activity, runs the looper for 2000 ms and then asserts that
 * the activity is resumed, not finishing and showing the given view. The funding tests compare the
 * shown balance with the gateway's starting balance formatted to two decimals. The futures tests
 * get their instrument code through ffCode, which reads the codes from the same gateway state that
 * the position test writes to.
 */
package com.zlw.superbroker.view.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.comm.ForeignPointUtils;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.trade.view.account.AccountFundingActivity;
import com.zlw.superbroker.view.trade.view.account.ForeignFundingActivity;
import com.zlw.superbroker.view.trade.view.order.feorder.view.FeOrderActivity;
import com.zlw.superbroker.view.trade.view.order.feorder.view.LightOrderActivity;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;
import com.zlw.superbroker.view.trade.view.stop.model.StopOrderData;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.GatewayState;

/**
 * The trade screens, each started from the intent its caller builds, signed in through the
 * gateway stand-in with the ff and fe trade accounts a new user gets there.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeScreensTest {

    /**
     * Replaced in signIn before every test; its state supplies instrument codes to ffCode and lets
     * stopProfitAndLoss open a position without going through the app.
     */
    private StubGateway gateway;
    private Context app;

    @Before
    public void signIn() throws Exception {
        gateway = StubGateway.start();
        app = Host.prepare();
        // nextInt(90000000) gives 0 to 89999999, so the suffix is 10000000 to 99999999 and the
        // number always has 11 digits, for example 13610000000 when nextInt returns 0.
        String phone = "136" + (10000000 + new Random().nextInt(90000000));
        // await blocks until the call answers, so registration has finished before the login that
        // depends on it.
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
        // Both account ids must exist after login, because the funding screens and the position
        // lookup read the ff and fe accounts from AuthManager.
        assertTrue(AuthManager.hasFfAid());
        assertTrue(AuthManager.hasFeAid());
        // as the main screen does on signing in: choose the fe account orders go to
        ForeignPointUtils.getForeignTrade();
    }

    /** Starts the activity from the intent, runs the looper while its loads answer, checks it is resumed with the view shown. */
    private Activity start(Intent intent, int shownViewId) throws Exception {
        Activity activity = Host.start(intent);
        // Lets queued work run for up to 2000 ms so the screen's loads have answered before its
        // state is checked.
        Host.run(2000);
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
        assertFalse(activity.isFinishing());
        View shown = activity.findViewById(shownViewId);
        // The message carries the activity's class name, so a failure names the screen whose view
        // was missing or hidden.
        assertTrue(activity.getClass().getSimpleName() + " shows its layout", shown != null && shown.isShown());
        return activity;
    }

    /** The text a screen shows in a view. */
    private static String text(Activity activity, int id) {
        // Throws if the id is absent or is not a TextView, which fails the test instead of
        // comparing against a wrong view.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A light order screen first shows the disclaimer; its open button, as a user taps it, shows the order panel. */
    private void openLightOrder(Intent intent, int panelViewId) throws Exception {
        Activity activity = start(intent, R.id.tv_disclaimer);
        // start has already asserted that the disclaimer is showing, so this click is the user's
        // first tap on the open button.
        activity.findViewById(R.id.bt_open).performClick();
        Host.run(2000);
        View panel = activity.findViewById(panelViewId);
        assertTrue("the light order panel is shown", panel != null && panel.isShown());
    }

    @Test
    public void accountFunding() throws Exception {
        Activity activity = start(new Intent(app, AccountFundingActivity.class), R.id.private_funds_text);
        // The expected text is the gateway's starting ff balance formatted to two decimals, so any
        // difference in rounding or grouping fails the test.
        assertEquals(PriceFormatter.format(GatewayState.FF_START_BALANCE, 2), text(activity, R.id.private_funds_text));
    }

    @Test
    public void foreignFunding() throws Exception {
        Activity activity = start(new Intent(app, ForeignFundingActivity.class), R.id.balance_text);
        assertEquals(PriceFormatter.format(GatewayState.FE_START_BALANCE, 2), text(activity, R.id.balance_text));
    }

    @Test
    public void feOrder() throws Exception {
        // The true flag opens the buy side, as the market order tests use it.
        start(FeOrderActivity.createIntent(app, "EUR/USD", true), R.id.fl_fe_order_content);
    }

    @Test
    public void feLightOrder() throws Exception {
        // The fe screen's panel is checked by its volume field.
        openLightOrder(LightOrderActivity.newIntent(app, "fe", 6, "EUR/USD"), R.id.et_volume);
    }

    @Test
    public void ffLightOrder() throws Exception {
        // The same light order screen opened for "ff" shows a different panel, checked by its hand
        // count field, for a futures code looked up from the gateway.
        openLightOrder(LightOrderActivity.newIntent(app, "ff", 6, ffCode("rb")), R.id.et_hand_num);
    }

    @Test
    public void order() throws Exception {
        String code = ffCode("rb");
        // The product is the code with its last four characters removed, the same reduction ffCode
        // matches on.
        OrderModel order = new OrderModel(code, FormatUtils.removeLastFour(code), "螺纹钢", 1);
        start(ActivityIntents.orderIntent(app, order), R.id.viewpager);
    }

    @Test
    public void stopProfitAndLoss() throws Exception {
        String code = ffCode("rb");
        // Opens a buy of 2 directly in the gateway state, so the position exists without an order
        // placed through the app.
        gateway.state.openPosition(AuthManager.getUid(), code, "B", 2);
        // Index 0 is taken because the position opened just before is the only one this new user
        // holds.
        PositionDetailInfoModel model = StubGateway.await(TradeApi.getPositionInfo2((int) AuthManager.getUid(),
                AuthManager.getFfAid(), AuthManager.getLc())).getData().get(0);
        // Each field of the position detail is copied into the stop order data, and the product
        // name is joined with the instrument id by appendSuffix.
        StopOrderData orderData = new StopOrderData(model.getPid(), FormatUtils.appendSuffix(model.getPname(), model.getIid()),
                model.getIid(), model.getSide(), model.getVol(), model.getPr(), model.getProt(), model.getProsign(),
                model.getStopsign(), model.getProv(), model.getStopv(), model.getCvol(), model.getProtp(), model.getStoptp(),
                model.getLprov(), model.getLstopv());
        Activity activity = start(ActivityIntents.orderIntent(app, orderData), R.id.close_position_volume_edit);
        // The volume shown must be the 2 opened on the gateway.
        assertEquals("2", text(activity, R.id.volume_text));
    }

    /** The instrument code the stand-in quotes for a futures product. */
    private String ffCode(String product) {
        // Returns the first "ff" code whose form without its last four characters equals the
        // product; for example, rb followed by four characters reduces to rb.
        for (String code : gateway.state.codes("ff")) {
            if (FormatUtils.removeLastFour(code).equals(product)) {
                return code;
            }
        }
        // Fails the test with the product name when the gateway lists no matching code.
        throw new AssertionError(product);
    }
}
