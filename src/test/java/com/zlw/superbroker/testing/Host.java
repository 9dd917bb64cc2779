package com.zlw.superbroker.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.zlw.superbroker.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of running the app under Robolectric, as a phone would do it: the manifest's
 * permissions granted, a device identity, activities started from the intents the app sends, and
 * the main looper run while answers from the loopback gateway arrive.
 */
public final class Host {

    private Host() {
    }

    public static Application prepare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        return app;
    }

    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        return main.setComponent(app.getPackageManager().resolveActivity(main, 0).activityInfo.getComponentName());
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper for the given time, in step with the real clock the Rx timers and network answers use. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the intent's activity and follows each activity the app starts after it, giving each
     * screen a few seconds; on the welcome pages it taps the enter button, as a user would.
     */
    public static List<Activity> follow(Intent first, int max, Consumer<Activity> each) throws Exception {
        List<Activity> screens = new ArrayList<>();
        Intent next = first;
        while (next != null && screens.size() < max) {
            Activity activity = start(next);
            run(5000);
            screens.add(activity);
            each.accept(activity);
            next = nextStarted();
            View enter = activity.findViewById(R.id.enter_button);
            if (next == null && enter != null) {
                enter.performClick();
                next = nextStarted();
            }
        }
        return screens;
    }
}
