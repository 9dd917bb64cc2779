/*
 * Checks PhoneStateService for a user that signIn registers and logs in before each test.
 * Heartbeats are counted at the gateway, and connections are read from the price, trade and
 * message MQTT services. The heartbeat tests swap Rx's computation scheduler for a TestScheduler,
 * so 30-second periods pass on a virtual clock while Host.run lets the looper and network answers
 * catch up. resetHooks undoes the swap after each test, and waitFor polls a condition while
 * running the looper.
 */
package com.zlw.superbroker.service;

import static com.zlw.superbroker.testing.StubGateway.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.main.MainActivity;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The phone-state service of a signed-in user: heartbeats at the account's heart period, also for
 * a sign-in after the service started, and the MQTT connections dropped when the app goes to the
 * background and restored when it comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneStateServiceTest {

    private StubGateway gateway;
    private SuperBrokerApplication app;
    private String phone;

    @Before
    public void signIn() throws Exception {
        gateway = StubGateway.start();
        app = (SuperBrokerApplication) Host.prepare();
        // Eight random digits after the prefix give a new eleven-digit phone number each run, so
        // registration never meets an existing user.
        phone = "139" + (10000000 + new Random().nextInt(90000000));
        await(AuthCloudDs.register(app, phone, "secret"));
        await(AuthCloudDs.login(app, phone, "secret"));
    }

    @After
    public void resetHooks() {
        // Without the reset, the TestScheduler hook would stay in place for later tests, and their
        // computation timers would never fire.
        RxJavaHooks.reset();
    }

    @Test
    public void heartbeatsGoOutAtTheAccountsHeartPeriod() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Set before the service is built, so timers it makes on the computation scheduler run on
        // the test clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        Robolectric.buildService(PhoneStateService.class).create();
        long uid = AuthManager.getUid();
        Host.run(500);

        // Clock steps to 29 s, 30 s and 60 s expect 0, 1 and 2 heartbeats: one every 30 s, none
        // early. The 500 ms run before the zero check gives a heartbeat time to reach the gateway.
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        Host.run(500);
        assertEquals(0, gateway.state.messages.heartbeatsOf(uid));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        waitFor(() -> gateway.state.messages.heartbeatsOf(uid) == 1);
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        waitFor(() -> gateway.state.messages.heartbeatsOf(uid) == 2);
    }

    @Test
    public void aSignInAfterTheServiceStartedBringsHeartbeats() throws Exception {
        Activity login = Host.start(new Intent(app, LoginActivity.class).putExtra("to_login", 1));
        // signed out when the service starts, as a visitor's app is
        AuthManager.logout((FragmentActivity) login);
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        // The service starts with no one signed in, so the sign-in through the screen's fields and
        // button must start the heartbeats.
        Robolectric.buildService(PhoneStateService.class).create();

        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret");
        login.findViewById(R.id.btn_login).performClick();
        Host.run(2000);
        long uid = AuthManager.getUid();
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        waitFor(() -> gateway.state.messages.heartbeatsOf(uid) == 1);
    }

    @Test
    public void theConnectionsAreDroppedInTheBackgroundAndRestoredOnReturn() throws Exception {
        AppConfig.activityActiveCount = 0; // a fresh process: no activity started yet
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.run(1500);
        waitFor(() -> connected() == 3);

        // Pausing and stopping the only activity sends the app to the background, where all three
        // connections must drop; resuming must restore all three.
        main.pause().stop();
        waitFor(() -> connected() == 0);
        main.start().resume();
        waitFor(() -> connected() == 3);
    }

    /** How many of the price, trade and message MQTT services are connected. */
    private int connected() {
        int count = 0;
        for (int status : new int[]{app.getPriceService().getStatus(), app.getTradeService().getStatus(),
                app.getTradeMessageService().getStatus()}) {
            // Status 1 counts as connected; any other value does not.
            count += status == 1 ? 1 : 0;
        }
        return count;
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls at most 50 steps of 100 ms, about 5 s. The final assertion fails the test if the
        // condition still does not hold.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Host.run(100);
        }
        assertEquals(true, condition.getAsBoolean());
    }
}
