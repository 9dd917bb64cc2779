package com.zlw.superbroker.data.price.mqtt;

import static com.zlw.superbroker.testing.StubGateway.await;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.main.MainActivity;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The quote feed follows the phone's network: the phone-state service connects it at the push rate
 * of the network (the login's phone setting: 1000 ms on mobile, 500 ms on wifi); the same network
 * announced again keeps them, and a change of network moves the subscriptions to the new rate's
 * topics, once.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotePushRateTest {

    @Test
    public void switchingToWifiMovesTheQuotesToTheWifiPushRate() throws Exception {
        StubGateway.start();
        Context app = Host.prepare();
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        await(AuthCloudDs.register(app, phone, "secret"));
        LoginResultV2 login = await(AuthCloudDs.login(app, phone, "secret"));
        String code = login.getFf().getInstruments().get(0).getIid();
        AtomicInteger ticks = new AtomicInteger();
        ((SuperBrokerApplication) app).getDataHub().toObservable().subscribe(event -> {
            if (event instanceof MqPriceModel && code.equals(((MqPriceModel) event).getCode())) {
                ticks.incrementAndGet();
            }
        });
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.run(1500);
        ((SuperBrokerApplication) app).getPriceService().subscribe(code);
        Host.network(ConnectivityManager.TYPE_MOBILE);
        Host.run(2000);

        Host.network(ConnectivityManager.TYPE_MOBILE); // the same network announced again
        Host.run(1000);
        int mobile = ticksIn(ticks, 4000);
        assertTrue("ticks in 4 s on mobile: " + mobile, mobile >= 3 && mobile <= 5);
        Host.network(ConnectivityManager.TYPE_WIFI);
        Host.run(1000);
        int wifi = ticksIn(ticks, 4000);
        assertTrue("ticks in 4 s on wifi: " + wifi, wifi >= 7 && wifi <= 9);
    }

    private static int ticksIn(AtomicInteger ticks, long millis) throws InterruptedException {
        ticks.set(0);
        Host.run(millis);
        return ticks.get();
    }
}
