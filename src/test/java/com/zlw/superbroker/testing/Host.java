package com.zlw.superbroker.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TabHost;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.mqtt.ForeignMqttTradeService;
import com.zlw.superbroker.view.SuperBrokerApplication;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of running the app under Robolectric, as a phone would do it: the manifest's
 * permissions granted, a device identity, a photo in its pictures folder, a network announced,
 * activities started from the intents the app sends, the services it starts created and started,
 * and the main looper run while answers from the loopback gateway arrive.
 */
public final class Host {

    /** The application of the test before. */
    private static Application previous;

    /** The services the system is running for the app, by class name. */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    private Host() {
    }

    /**
     * Android's runtime has a default uncaught-exception handler before any application starts (it
     * logs the crash; the process then ends). Surefire's listener (the pom) puts one in place before
     * each test's application is created.
     */
    public static class AndroidRuntime extends RunListener {
        @Override
        public void testStarted(Description description) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.println("FATAL EXCEPTION: " + thread.getName());
                e.printStackTrace();
            });
        }
    }

    /**
     * A phone runs TabHost's own code; Robolectric's shadows of it keep the tabs in a list of their
     * own and put the indicators beside the tab widget, where a tap reaches no tab. These shadows
     * take their place (robolectric.properties) and implement nothing, so the real TabHost runs.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    public static Application prepare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (previous != null && previous != app) {
            end(previous);
        }
        previous = app;
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        // Butterknife lets one click through per frame: a flag its posted runnable sets again. A
        // test that ends right after a click leaves it off (the looper is reset), and the next
        // test's clicks would be dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the phone plays the sounds the app gives it (the trade prompts), each half a second long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // the phone's storage is mounted and its pictures folder holds a photo, one solid colour
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BufferedImage photo = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) photo.getRaster().getDataBuffer()).getData(), 0x3F7FBF);
        ImageIO.write(photo, "png", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_0001.png"));
        services.clear();
        // the app starts anew: it knows no trade accounts before a sign-in loads them, has no
        // screen started and has recorded no account traded on
        ReflectionHelpers.setStaticField(AuthManager.class, "aidResults", null);
        AppConfig.activityActiveCount = 0;
        TradeCache.OrderRecordCache.setOrderRecord(null);
        network(ConnectivityManager.TYPE_WIFI);
        return app;
    }

    /**
     * The process of the test before has ended, and its connections with it: a phone runs no app
     * that is gone, whose MQ clients would still take their user's messages into the caches.
     */
    private static void end(Application previous) throws InterruptedException {
        SuperBrokerApplication app = (SuperBrokerApplication) previous;
        app.getPriceService().disConnect();
        app.getTradeMessageService().disConnect();
        app.getTradeService().disConnect();
        for (ForeignMqttTradeService service : app.getForeignTradeServices().values()) {
            service.disConnect();
        }
        // the foreign services share one client, let go once it is disconnected: before the new
        // app makes its own
        for (int i = 0; i < 50 && !app.getForeignTradeServices().isEmpty()
                && ReflectionHelpers.getStaticField(ForeignMqttTradeService.class, "client") != null; i++) {
            Thread.sleep(100);
        }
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

    /**
     * Runs the main looper for the given time, in step with the real clock the Rx timers and network
     * answers use, and the services the app starts and stops.
     */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            runServices();
        }
    }

    /** Destroys the services the app stopped, and creates (once) and starts those it started, as the system does. */
    @SuppressWarnings("unchecked")
    private static void runServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent intent = app.getNextStoppedService(); intent != null; intent = app.getNextStoppedService()) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        for (Intent intent = app.getNextStartedService(); intent != null; intent = app.getNextStartedService()) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                try {
                    services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            services.get(name).startCommand(0, 1);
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

    /**
     * The phone's network becomes the given type (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE) or none
     * (-1), announced as the system does: the sticky connectivity broadcast, which a receiver also
     * gets when it registers.
     */
    public static void network(int type) {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo info = null;
        if (type >= 0) {
            info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
