/*
 * Checks the application that Robolectric creates for each test. After startup it must hold a data
 * hub, price and trade services, a trade message service, a component and an image loader, and
 * CrashCatcher must be the default uncaught exception handler. Foreign trade services are kept per
 * MQ address, so entries that share an address get a single service.
 */
package com.zlw.superbroker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zlw.superbroker.base.crash.CrashCatcher;
import com.zlw.superbroker.data.trade.model.TradeMqAddress;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuperBrokerApplicationTest {

    @Test
    public void startBuildsTheBusServicesCrashCatcherAndComponent() {
        // The cast throws ClassCastException unless the test application is a
        // SuperBrokerApplication.
        SuperBrokerApplication app = (SuperBrokerApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getDataHub());
        assertNotNull(app.getPriceService());
        assertNotNull(app.getTradeService());
        assertNotNull(app.getTradeMessageService());
        assertNotNull(app.getAppComponent());
        assertNotNull(app.getImageLoader());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashCatcher);
    }

    @Test
    public void foreignTradeServicesAreOnePerAddress() {
        SuperBrokerApplication app = (SuperBrokerApplication) RuntimeEnvironment.getApplication();
        // There are three entries, under keys 7, 8 and 9, and the first two share one address. One
        // service per distinct address therefore gives a size of 2, and the third entry's address
        // must appear as a key.
        Map<String, TradeMqAddress> addresses = new Gson().fromJson(
                "{\"7\":{\"tradeMqAddr\":\"127.0.0.1:1883\"},\"8\":{\"tradeMqAddr\":\"127.0.0.1:1883\"},"
                        + "\"9\":{\"tradeMqAddr\":\"127.0.0.1:1884\"}}",
                new TypeToken<Map<String, TradeMqAddress>>() { }.getType());

        app.registerForeignTradeServices(addresses);

        assertEquals(2, app.getForeignTradeServices().size());
        assertTrue(app.getForeignTradeServices().containsKey("127.0.0.1:1884"));
    }
}
