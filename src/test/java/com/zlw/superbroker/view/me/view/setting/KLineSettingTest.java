/*
 * Tests the K-line settings screen for ff and fe against the stub gateway under Robolectric. A
 * choice made on the screen is saved when the screen is left by back. It then shows up in the
 * moving-average periods of a chart opened afterwards and in the values KlineSettingManager2 holds
 * after the next login. The reset button sets ff back to its defaults without touching fe. Each
 * step waits with Host.run so that gateway calls finish before the checks.
 */
package com.zlw.superbroker.view.me.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.IntervalUtils;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.setting.KlineSettingManager2;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.comm.activity.vertical.VerticalLineActivity;
import com.zlw.superbroker.view.comm.kline.widget.MaIndicator;

import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The K-line settings of ff and fe: what the user picks is saved to the gateway when the screen
 * is left, drawn by the charts opened after, handed back by the next login, and reset.
 */
@RunWith(RobolectricTestRunner.class)
public class KLineSettingTest {

    /**
     * Set by the test before open or chartMaPeriods need it.
     */
    private Context app;

    /**
     * bc picks which kind of settings the screen shows, "ff" or "fe"; the 500 ms run lets it load
     * the current values.
     */
    private Activity open(String bc) throws Exception {
        Activity settings = Robolectric.buildActivity(KLineSettingActivity.class, KLineSettingActivity.newIntent(app, bc))
                .setup().get();
        Host.run(500);
        return settings;
    }

    private static void click(Activity activity, int viewId) throws InterruptedException {
        activity.findViewById(viewId).performClick();
        // Every click is followed by 300 ms so a dialog or a view change is in place before the
        // next step.
        Host.run(300);
    }

    /** Opens the first moving average's picker and picks the period. */
    private static void pickMa1(Activity settings, int period) throws InterruptedException {
        click(settings, R.id.ma1_average_layout);
        ListView options = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Positions start at period 1, so a period of 7 clicks position 6; the id passed is the
        // same number.
        options.performItemClick(null, period - 1, period - 1);
        Host.run(300);
    }

    /** The moving average periods the chart of a newly opened product screen draws. */
    private List<Integer> chartMaPeriods(StubGateway gateway) throws Exception {
        // The chart is opened on the first ff product the gateway lists.
        String code = gateway.state.codes("ff").get(0);
        // A one-minute chart for that code, built with the same intent helper the app uses.
        FragmentActivity chart = Robolectric.buildActivity(VerticalLineActivity.class, ActivityIntents.verticalLineIntent(
                app, "ff", "", code, FormatUtils.removeLastFour(code), IntervalUtils.getIntervalMillis(IntervalUtils.One_Min),
                0, false)).setup().get();
        Host.run(500);
        // The first fragment is the chart page; the periods are read from its private chart and
        // moving-average renderer by reflection.
        Fragment page = chart.getSupportFragmentManager().getFragments().get(0);
        Object kLineChart = ReflectionHelpers.getField(page, "mKLineChart");
        List<Integer> periods = ((MaIndicator) ReflectionHelpers.getField(kLineChart, "maRenderer")).getDayCounts();
        // Finished so this chart screen does not stay behind the next steps.
        chart.finish();
        return periods;
    }

    @Test
    public void theSettingsAreSavedToTheGatewayAndDrawnByTheCharts() throws Exception {
        StubGateway gateway = StubGateway.start();
        app = Host.prepare();
        String phone = "131" + (10000000 + new Random().nextInt(90000000));
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
        // A new user's first moving average starts at 5 periods.
        assertEquals(5, (int) chartMaPeriods(gateway).get(0));

        Activity ff = open("ff");
        // This tap is what turns ff's tip mode from 0 to 1, as the checks after the next login and
        // after the reset show.
        click(ff, R.id.green_rise_layout);
        pickMa1(ff, 7);
        // Back saves to the gateway and then closes, so the 1500 ms run must come before the
        // checks.
        ff.onBackPressed();
        Host.run(1500);
        assertTrue("saved and closed", ff.isFinishing());
        assertEquals(7, (int) chartMaPeriods(gateway).get(0));

        Activity fe = open("fe");
        pickMa1(fe, 8);
        fe.onBackPressed();
        Host.run(1500);
        assertTrue("saved and closed", fe.isFinishing());

        // the next login hands back what was saved
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
        assertEquals(7, KlineSettingManager2.getMa1Period("ff"));
        assertEquals(1, KlineSettingManager2.getTipMode("ff"));
        assertEquals(8, KlineSettingManager2.getMa1Period("fe"));

        // the screen opened again shows it; reset, on the screen and on the gateway
        ff = open("ff");
        assertEquals("7", ((android.widget.TextView) ff.findViewById(R.id.ma1_average_text)).getText().toString());
        // The toolbar's right button resets; it changes the screen and the gateway, as the login
        // below shows.
        click(ff, R.id.toolbar_title_right);
        Host.run(1000);
        assertEquals("5", ((android.widget.TextView) ff.findViewById(R.id.ma1_average_text)).getText().toString());
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
        assertEquals(5, KlineSettingManager2.getMa1Period("ff"));
        assertEquals(0, KlineSettingManager2.getTipMode("ff"));
        // The reset on the ff screen leaves fe's saved period of 8 as it was.
        assertEquals(8, KlineSettingManager2.getMa1Period("fe"));
    }
}
