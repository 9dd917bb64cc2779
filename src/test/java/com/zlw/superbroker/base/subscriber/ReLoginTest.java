package com.zlw.superbroker.base.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.comm.common.security.DigestUtil;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The session ends when the same user signs in on another device: the main screen's next load
 * through a LoginAwareSubscriber gets the gateway's 401, and the app signs out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReLoginTest {

    @Test
    public void aSessionEndedElsewhereLeadsBackToLogin() throws Exception {
        StubGateway gateway = StubGateway.start();
        Application app = Host.prepare();
        String phone = SignUp.newUser(app, "secret");
        List<Activity> screens = Host.follow(Host.launcherIntent(), 2, a -> { });
        Activity main = screens.get(1);
        assertEquals(MainActivity.class, main.getClass());

        String time = String.valueOf(System.currentTimeMillis());
        gateway.state.login(phone, "secret", time, DigestUtil.digest("secret" + time + phone));
        // the connection comes back: the main screen reloads the account's orders
        ((SuperBrokerApplication) app).getDataHub().post(new NetWorkEvent(true, 1));
        Host.run(2000);

        assertTrue(main.isFinishing());
        assertEquals(-1, AuthManager.getLoginState(app));
        Intent next = Host.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("to_login", 0));
    }
}
