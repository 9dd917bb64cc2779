package com.zlw.superbroker.data.price.mqtt;

import static com.zlw.superbroker.testing.StubGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.SuperBrokerApplication;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The quote feed: after a visitor login the application's MqttPriceService connects to the
 * quotation MQ address the stand-in handed out, and the ticks the stand-in publishes arrive on the
 * application's bus.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteFeedTest {

    @Test
    public void aPublishedTickArrivesOnTheBusAsAnMqPriceModel() throws Exception {
        StubGateway.start();
        SuperBrokerApplication app = (SuperBrokerApplication) RuntimeEnvironment.getApplication();
        LoginResultV2 visitor = await(AuthCloudDs.visitorLogin(app));
        final String code = visitor.getFf().getInstruments().get(0).getIid();

        final BlockingQueue<MqPriceModel> ticks = new LinkedBlockingQueue<>();
        // The bus carries other events too, so only an MqPriceModel with this code is queued; the
        // blocking queue lets the test thread wait for it with a timeout.
        app.getDataHub().toObservable().subscribe(event -> {
            if (event instanceof MqPriceModel && code.equals(((MqPriceModel) event).getCode())) {
                ticks.add((MqPriceModel) event);
            }
        });
        MqttPriceService prices = app.getPriceService();
        prices.subscribe(code);
        prices.reconnect();

        // Waits at most 10 seconds; poll returns null on timeout, and the assertion below then
        // names the code.
        MqPriceModel tick = ticks.poll(10, TimeUnit.SECONDS);
        // Disconnects before asserting, so a failing assertion does not leave the MQTT connection
        // open.
        prices.disConnect();
        assertNotNull("no tick for " + code, tick);
        assertEquals("ff", tick.getBc());
        // The best bid must lie below the new price, and the new price below the best ask.
        assertTrue(tick.getBid1() < tick.getNew() && tick.getNew() < tick.getAsk1());
    }
}
