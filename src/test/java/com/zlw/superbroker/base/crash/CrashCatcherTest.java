package com.zlw.superbroker.base.crash;

import static com.zlw.superbroker.testing.StubGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.service.PhoneStateService;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.main.MainActivity;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An uncaught exception: the crash catcher stops the phone-state service, the main screen closes on
 * its CrashEvent, and the platform's handler gets the exception (on a phone it ends the process).
 */
@RunWith(RobolectricTestRunner.class)
public class CrashCatcherTest {

    /** Thrown by the platform's handler here, as the end of the process. */
    private static class ProcessEnd extends RuntimeException {
    }

    private final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    @Test
    public void aCrashStopsTheServiceClosesTheMainScreenAndReachesThePlatform() throws Exception {
        StubGateway.start();
        SuperBrokerApplication app = (SuperBrokerApplication) Host.prepare();
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        await(AuthCloudDs.register(app, phone, "secret"));
        await(AuthCloudDs.login(app, phone, "secret"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.run(1500);

        AtomicReference<Throwable> platform = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            platform.set(e);
            throw new ProcessEnd();
        });
        CrashCatcher catcher = new CrashCatcher(app, app.getDataHub()); // as the application installs it
        RuntimeException crash = new IllegalStateException("crash");
        try {
            catcher.uncaughtException(Thread.currentThread(), crash);
        } catch (ProcessEnd end) {
            // the process ends here on a phone
        }
        assertEquals(PhoneStateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Host.run(200);

        assertTrue(main.isFinishing());
        assertSame(crash, platform.get());
    }
}
