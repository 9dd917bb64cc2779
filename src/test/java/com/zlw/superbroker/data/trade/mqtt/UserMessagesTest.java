package com.zlw.superbroker.data.trade.mqtt;

import static com.zlw.superbroker.testing.StubGateway.await;
import static org.junit.Assert.assertEquals;


import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.event.LoginEvent;
import com.zlw.superbroker.view.main.MainActivity;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A message the gateway sends a user over the message MQ (MqttTradeMessageService, connected by the
 * phone-state service at the login's trade MQ address, on the topic of the signed-in user) is shown
 * on the main screen, also for a user who signs in while the app runs as a visitor.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMessagesTest {

    @Test
    public void aMessageSentToTheSignedInUserIsShownOnTheMainScreen() throws Exception {
        StubGateway gateway = StubGateway.start();
        SuperBrokerApplication app = (SuperBrokerApplication) Host.prepare();
        await(AuthCloudDs.visitorLogin(app));
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.run(1500);
        waitForConnection(app);

        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        await(AuthCloudDs.register(app, phone, "secret"));
        await(AuthCloudDs.login(app, phone, "secret"));
        app.getDataHub().post(new LoginEvent(true)); // as LoginActivity does on success
        Host.run(1500);
        waitForConnection(app);

        gateway.state.messages.notice(AuthManager.getUid(), "您的委托已全部成交");
        Host.run(1000);
        assertEquals("您的委托已全部成交", ShadowToast.getTextOfLatestToast());
    }

    private static void waitForConnection(SuperBrokerApplication app) throws InterruptedException {
        for (int i = 0; i < 50 && app.getTradeMessageService().getStatus() != 1; i++) {
            Host.run(100);
        }
        Host.run(500); // the subscription
    }
}
