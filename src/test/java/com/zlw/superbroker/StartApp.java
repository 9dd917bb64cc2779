package com.zlw.superbroker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.widget.MyFragmentTabHost;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app" under Robolectric, its host, with the gateway stand-in and its MQTT broker on
 * this machine's loopback: launches the LAUNCHER activity and follows each activity the app starts,
 * printing each screen's views and saving a picture of it in target/screens. A first run goes from
 * the splash through the welcome pages to login; a returning user, signed in on an earlier run,
 * reaches the main screen and taps each tab of its bar. Not matched by surefire's default includes; run with: mvn -q test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void firstRun() throws Exception {
        StubGateway.start();
        Host.prepare();
        Host.follow(Host.launcherIntent(), 8, a -> print(a, "first-run"));
    }

    @Test
    public void returningUser() throws Exception {
        StubGateway.start();
        Context app = Host.prepare();
        // signed up on an earlier run: the app keeps the sign-in
        StubGateway.await(AuthCloudDs.register(app, "13900000001", "secret"));
        for (Activity activity : Host.follow(Host.launcherIntent(), 8, a -> print(a, "returning"))) {
            if (activity instanceof MainActivity) {
                // the user taps each tab of the bar by its indicator
                TabWidget tabs = ((MyFragmentTabHost) activity.findViewById(R.id.main_tabhost)).getTabWidget();
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    tabs.getChildTabViewAt(i).performClick();
                    Host.run(2000);
                    print(activity, "returning-tab" + i);
                }
            }
        }
    }

    private static void print(Activity activity, String run) {
        View decor = activity.getWindow().getDecorView();
        StringBuilder sb = new StringBuilder();
        sb.append("=== ").append(run).append(": ").append(activity.getClass().getName())
          .append(" (").append(decor.getWidth()).append('x').append(decor.getHeight()).append(") ===\n");
        dump(activity.findViewById(android.R.id.content), 0, sb);
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(b));
        File f = new File("target/screens/" + run + "-" + activity.getClass().getSimpleName() + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        sb.append("picture: ").append(f.getAbsolutePath()).append('\n');
        System.out.print(sb);
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
