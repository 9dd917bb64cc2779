package com.zlw.superbroker.base.subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TabWidget;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.security.DigestUtil;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.main.MainTab;
import com.zlw.superbroker.view.widget.MyFragmentTabHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The session ends when the same user signs in on another device: the trade tab's positions screen
 * reloads when the network changes, gets the gateway's 401 through its LoginAwareSubscriber and
 * shows an error message, and the app signs out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReLoginTest {

    @Test
    public void aSessionEndedElsewhereShowsOnThePositionsAndLeadsBackToLogin() throws Exception {
        StubGateway gateway = StubGateway.start();
        Application app = Host.prepare();
        String phone = SignUp.newUser(app, "secret");
        List<Activity> screens = Host.follow(Host.launcherIntent(), 2, a -> { });
        Activity main = screens.get(1);
        assertEquals(MainActivity.class, main.getClass());
        TabWidget tabs = ((MyFragmentTabHost) main.findViewById(R.id.main_tabhost)).getTabWidget();
        tabs.getChildTabViewAt(MainTab.TRADE.ordinal()).performClick();
        Host.run(1500);
        while (Host.nextStarted() != null) {
            // the screens the main screen opened over itself
        }

        String time = String.valueOf(System.currentTimeMillis());
        gateway.state.login(phone, "secret", time, DigestUtil.digest("secret" + time + phone));
        // the phone moves to the mobile network: the positions screen reloads
        Host.network(ConnectivityManager.TYPE_MOBILE);
        Host.run(2000);

        // the re-login check has read the 401's body first, so the screen gives its connection message
        assertEquals(app.getString(R.string.connected_error), Shown.toast());
        assertTrue(main.isFinishing());
        assertEquals(-1, AuthManager.getLoginState(app));
        Intent next = Host.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("to_login", 0));
    }
}
