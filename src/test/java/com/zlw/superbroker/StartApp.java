package com.zlw.superbroker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.SuperBrokerApplication;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app" under Robolectric, its host, with the gateway stand-in and its MQTT broker on
 * this machine's loopback, doing the host's part only: grants the permissions
 * the manifest asks for and gives the device an identity, as a phone would; then launches the
 * LAUNCHER activity declared in the manifest and prints what is on screen, or, while none is
 * declared, prints what the application built in onCreate. Not matched by surefire's default
 * includes; run with: mvn -q test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubGateway.start();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            Shadows.shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(main, 0);
        StringBuilder sb = new StringBuilder();
        if (ri == null) {
            SuperBrokerApplication application = (SuperBrokerApplication) app;
            sb.append("=== ").append(app.getPackageName()).append(" started: ").append(app.getClass().getName()).append(" ===\n")
              .append("event bus: ").append(application.getDataHub()).append('\n')
              .append("price MQTT service: ").append(application.getPriceService()).append('\n')
              .append("trade MQTT service: ").append(application.getTradeService()).append('\n')
              .append("trade message MQTT service: ").append(application.getTradeMessageService()).append('\n')
              .append("foreign trade MQTT services: ").append(application.getForeignTradeServices()).append('\n')
              .append("crash catcher: ").append(Thread.getDefaultUncaughtExceptionHandler()).append('\n')
              .append("DI component: ").append(application.getAppComponent()).append('\n')
              .append("image loader: ").append(application.getImageLoader()).append('\n')
              .append("no LAUNCHER activity declared yet\n");
            System.out.print(sb);
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(ri.activityInfo.name);
        main.setClassName(app, ri.activityInfo.name);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        sb.append("=== ").append(app.getPackageName()).append(" started: ").append(cls.getName())
          .append(" (").append(decor.getWidth()).append('x').append(decor.getHeight()).append(") ===\n");
        dump(activity.findViewById(android.R.id.content), 0, sb);
        String shot = System.getProperty("screenshot", "target/screen.png");
        if (!shot.isEmpty()) {
            Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(b));
            File f = new File(shot);
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
            sb.append("screenshot: ").append(f.getAbsolutePath()).append('\n');
        }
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
