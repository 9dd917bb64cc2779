/*
 * Taps the QQ button on LoginActivity against the stub gateway, then checks the state that sign-in
 * leaves behind. It then restarts from the launcher intent to check the automatic sign-in. The
 * first half expects a finished screen, MainActivity started, login state 3, and a nickname that
 * matches the server's user. The second half records the uid and lc before the restart. After the
 * restart, the uid must be the same while lc must differ, which shows a new sign-in as the same
 * user.
 */
package com.zlw.superbroker.view.auth.userauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signing in with a QQ account on LoginActivity: the gateway makes the account's user with the
 * platform's nickname, and the next start signs the same account in again as that user.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    @Test
    public void aQqAccountSignsInAsItsUserAgainAtTheNextStart() throws Exception {
        StubGateway.start();
        Application app = Host.prepare();
        // The to_login extra is passed with the value 2 as the screen expects it.
        Activity login = Host.start(new Intent(app, LoginActivity.class).putExtra("to_login", 2));
        login.findViewById(R.id.tv_login_qq).performClick();
        Host.run(2000);

        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // After the QQ sign-in, AuthManager must report login state 3.
        assertEquals(3, AuthManager.getLoginState(app));
        // uid and lc are saved before the restart so that the second start can be compared with
        // the first.
        long uid = AuthManager.getUid();
        String lc = AuthManager.getLc();
        assertEquals(AuthManager.getNickname(), StubGateway.await(AuthCloudDs.loadCurrentUserInfo()).getNname());

        // Starting through the launcher intent runs the app's start path, which is given 5000 to
        // sign in again before MainActivity is expected.
        Host.start(Host.launcherIntent());
        Host.run(5000);
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // A changed lc with an unchanged uid shows that the restart produced a new sign-in rather
        // than a new user.
        assertNotEquals(lc, AuthManager.getLc());
        assertEquals(uid, AuthManager.getUid());
    }
}
