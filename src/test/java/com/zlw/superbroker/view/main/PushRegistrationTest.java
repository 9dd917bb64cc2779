/*
 * Registers and logs in a new phone through AuthCloudDs, then sets up MainActivity. After waiting
 * for its calls, it checks that the gateway holds the phone's JPush registration id under the
 * user's uid.
 */
package com.zlw.superbroker.view.main;

import static com.zlw.superbroker.testing.StubGateway.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen registers the phone's JPush registration id for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    @Test
    public void theMainScreenRegistersThePhoneForPushUnderTheUser() throws Exception {
        StubGateway gateway = StubGateway.start();
        Context app = Host.prepare();
        // nextInt(90000000) plus 10000000 gives 10000000 to 99999999, so the number always has 11
        // digits, e.g. 13910000000 at the low end.
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        await(AuthCloudDs.register(app, phone, "secret"));
        await(AuthCloudDs.login(app, phone, "secret"));

        Robolectric.buildActivity(MainActivity.class).setup();
        Host.run(2500);
        assertEquals(JPushInterface.getRegistrationID(app), gateway.state.messages.registrationOf(AuthManager.getUid()));
    }
}
