/*
 * Robolectric tests that start each quote-related screen and check that it comes up. Before every
 * test a fresh user is registered and signed in against the gateway. Each test then builds the
 * intent its caller would and hands it to start, which creates the activity, lets its loads answer
 * and asserts that it is resumed, still open, showing a given view and has raised no toast. The
 * chart tests take their instrument codes from the gateway's state, and the futures charts also
 * check that a positive price is shown.
 */
package com.zlw.superbroker.view.price;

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
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.comm.activity.horizontal.HorizontalLineActivity;
import com.zlw.superbroker.view.comm.activity.vertical.DrawOrderLineGuideActivity;
import com.zlw.superbroker.view.comm.activity.vertical.VerticalLineActivity;
import com.zlw.superbroker.view.me.view.setting.KLineSettingActivity;
import com.zlw.superbroker.view.me.view.setting.SystemSettingActivity;
import com.zlw.superbroker.view.price.view.optional.QuickOrderGuideActivity;
import com.zlw.superbroker.view.price.view.search.SearchActivity;
import com.zlw.superbroker.view.price.view.warning.WarningActivity;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The quote screens: the vertical and horizontal chart screens of a futures instrument and of a
 * foreign exchange symbol the stand-in quotes, their guides, search, warning and the K-line
 * settings, each started signed in from the intent its caller builds, with the stand-in answering
 * the K-lines, time-sharing line, five prices, handicap and trade times the charts load.
 */
@RunWith(RobolectricTestRunner.class)
public class PriceScreensTest {

    private StubGateway gateway;
    private Context app;

    @Before
    public void signIn() throws Exception {
        // The gateway has to be running before the register and login calls below, since await
        // blocks on their answers.
        gateway = StubGateway.start();
        app = Host.prepare();
        // Eleven digits: "136" plus a number from 10000000 to 99999999, so nextInt returning 0
        // gives "13610000000". The random part keeps each run from registering a number an earlier
        // run used.
        String phone = "136" + (10000000 + new Random().nextInt(90000000));
        // Registration comes first so that the login right after it has an account to match.
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
    }

    /** Starts the activity from the intent, runs the looper while its loads answer, checks it is resumed with the view shown. */
    private Activity start(Intent intent, int shownViewId) throws Exception {
        // The activity class is taken from the intent's component, and asSubclass fails fast if it
        // is not an Activity. setup() drives the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        // The looper runs for a while so the answers to the loads started in onCreate and onResume
        // reach the views before anything is checked.
        Host.run(3000);
        String name = activity.getClass().getSimpleName();
        // The simple class name is the message of every assertion, so a failure names the screen.
        assertEquals(name, Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
        assertFalse(name, activity.isFinishing());
        View shown = activity.findViewById(shownViewId);
        // The null check comes first, so a layout without the id fails this assertion instead of
        // throwing.
        assertTrue(name + " shows its layout", shown != null && shown.isShown());
        // Every toast since the test began is counted, so any toast fails the check, whatever its
        // text.
        assertEquals(name + ": no error shown", 0, ShadowToast.shownToastCount());
        return activity;
    }

    /** The view shows a price from the stand-in's tape, where the layout has a placeholder. */
    private static void assertShowsPrice(Activity activity, int viewId) {
        String text = ((TextView) activity.findViewById(viewId)).getText().toString();
        // Digits with an optional fraction that parse above zero: "3512" and "3512.5" pass, while
        // "0.00" matches the pattern but fails the second test, and "-1" fails the pattern.
        assertTrue("price shown: " + text, text.matches("\\d+(\\.\\d+)?") && Double.parseDouble(text) > 0);
    }

    /** The product list's intent (BannerAdapter): market, name, instrument code, product code, one minute, K-line. */
    private Intent productChart(String bc, String instrument) {
        // For "ff" the name is looked up by the code minus its last four characters, so "xx1234"
        // becomes "xx". Other markets use the foreign exchange product's Chinese name.
        String name = "ff".equals(bc) ? CommCache.ProductCache.getProductName(FormatUtils.removeLastFour(instrument))
                : CommCache.ProductCache.getFeProduct(instrument).getCn();
        // The product code is the same four-character cut, and the interval is one minute in
        // milliseconds.
        return ActivityIntents.verticalLineIntent(app, bc, name, instrument, FormatUtils.removeLastFour(instrument),
                IntervalUtils.getIntervalMillis(IntervalUtils.One_Min), 0, false);
    }

    @Test
    public void futuresChart() throws Exception {
        // The first futures code the gateway quotes; the chart's view pager must be showing.
        Activity activity = start(productChart("ff", gateway.state.codes("ff").get(0)), R.id.vertical_viewpager);
        assertShowsPrice(activity, R.id.tv_tape_price);
    }

    @Test
    public void foreignExchangeChart() throws Exception {
        // Only the screen's coming up is checked, with no price assertion.
        start(productChart("fe", gateway.state.codes("fe").get(0)), R.id.vertical_viewpager);
    }

    /** VerticalLineActivity's landscape intent. */
    @Test
    public void futuresLandscapeChart() throws Exception {
        String code = gateway.state.codes("ff").get(0);
        // The landscape intent takes the name before the market and uses the configured futures
        // interval instead of one minute.
        Activity activity = start(ActivityIntents.horizontalLineIntent(app, CommCache.ProductCache.getProductName(
                FormatUtils.removeLastFour(code)), "ff", code, FormatUtils.removeLastFour(code),
                IntervalUtils.toInterval(AppConfig.ffInterval), 0, true),
                R.id.vp_market_charts);
        assertShowsPrice(activity, R.id.tv_trade_price);
    }

    @Test
    public void foreignExchangeLandscapeChart() throws Exception {
        String code = gateway.state.codes("fe").get(0);
        // The product code is passed empty here, where the futures case passes the cut code.
        start(ActivityIntents.horizontalLineIntent(app, CommCache.ProductCache.getFeProduct(code).getCn(), "fe", code,
                "", IntervalUtils.toInterval(AppConfig.feInterval), 0, true), R.id.vp_market_charts);
    }

    @Test
    public void drawOrderLineGuide() throws Exception {
        start(new Intent(app, DrawOrderLineGuideActivity.class), R.id.btn_guide_top);
    }

    @Test
    public void quickOrderGuide() throws Exception {
        start(new Intent(app, QuickOrderGuideActivity.class), R.id.main_layout);
    }

    @Test
    public void search() throws Exception {
        start(new Intent(app, SearchActivity.class), R.id.search_edit);
    }

    @Test
    public void warning() throws Exception {
        start(new Intent(app, WarningActivity.class), R.id.toolbar_title);
    }

    @Test
    public void futuresKLineSetting() throws Exception {
        // The same settings screen is opened for futures here and for foreign exchange below.
        start(KLineSettingActivity.newIntent(app, "ff"), R.id.fl_kline_content);
    }

    @Test
    public void foreignExchangeKLineSetting() throws Exception {
        start(KLineSettingActivity.newIntent(app, "fe"), R.id.fl_kline_content);
    }

    @Test
    public void systemSetting() throws Exception {
        // The system settings must show the futures K-line setting entry.
        start(new Intent(app, SystemSettingActivity.class), R.id.ff_kline_setting_layout);
    }
}
