/*
 * Checks that the system settings screen's two K-line rows each start KLineSettingActivity and
 * that the started screen shows the fragment of its own kind. A user is registered and logged in
 * on the stub gateway first; each tap's intent is taken from Host.nextStarted and started by hand
 * with Host.start.
 */
package com.zlw.superbroker.view.me.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The system settings screen the me tab opens: its rows lead to the K-line settings of futures
 * and of foreign exchange, each screen showing the settings of its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsTest {

    @Test
    public void theRowsOpenTheKLineSettingsOfEachKind() throws Exception {
        StubGateway.start();
        Context app = Host.prepare();
        // Eleven digits: 137 followed by a random eight-digit number from 10000000 to 99999999.
        String phone = "137" + (10000000 + new Random().nextInt(90000000));
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));

        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class,
                new Intent(app, SystemSettingActivity.class)).setup().get();
        // rows and shown are read in pairs: the row at index i must lead to the fragment class at
        // index i.
        int[] rows = {R.id.ff_kline_setting_layout, R.id.fe_kline_setting_layout};
        Class<?>[] shown = {FFKLineSettingFragment.class, FEKLineSettingFragment.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Host.run(200);
            // The tap only records the intent; the screen is not running until Host.start starts
            // it.
            Intent next = Host.nextStarted();
            assertEquals(KLineSettingActivity.class.getName(), next.getComponent().getClassName());
            FragmentActivity kline = (FragmentActivity) Host.start(next);
            Host.run(1000);
            // The settings fragment sits in the fl_kline_content container; its class tells which
            // kind the screen was opened for.
            Fragment content = kline.getSupportFragmentManager().findFragmentById(R.id.fl_kline_content);
            assertTrue(shown[i].isInstance(content));
            // The fragment must be on screen, not only added to the manager.
            assertTrue(content.getView().isShown());
        }
    }
}
