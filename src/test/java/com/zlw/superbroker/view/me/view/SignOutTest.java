package com.zlw.superbroker.view.me.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.testing.Host;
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
 * Signing out from the me tab: the main screen closes to the login screen, and the next start of
 * the app asks for a login instead of signing in again.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    /** The shown view with the id, under the root. */
    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theNextStartAsksForALogin() throws Exception {
        StubGateway.start();
        Application app = Host.prepare();
        SignUp.newUser(app, "secret");
        List<Activity> screens = Host.follow(Host.launcherIntent(), 2, a -> { });
        FragmentActivity main = (FragmentActivity) screens.get(1);
        assertEquals(MainActivity.class, main.getClass());
        ((MyFragmentTabHost) main.findViewById(R.id.main_tabhost)).setCurrentTabByTag(main.getString(MainTab.ME.getTitleResId()));
        Host.run(1000);
        // the sign-out button is at the end of the list
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_info);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.run(300);

        View signOut = shown(main.getWindow().getDecorView(), R.id.sign_out_button);
        assertNotNull(signOut);
        signOut.performClick();
        Host.run(500);

        assertTrue(main.isFinishing());
        assertEquals(-1, AuthManager.getLoginState(app));
        Intent login = Host.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("to_login", 0));
        // this device has not shown the welcome pages yet: they come first
        List<Activity> again = Host.follow(Host.launcherIntent(), 3, a -> { });
        assertEquals(LoginActivity.class, again.get(again.size() - 1).getClass());
    }

    /** The main screen brought back with no one signed in: the me tab's sign-in opens the login. */
    @Test
    public void theSignInButtonOfASignedOutMeTabOpensTheLogin() throws Exception {
        StubGateway.start();
        Application app = Host.prepare();
        FragmentActivity main = (FragmentActivity) Host.start(new Intent(app, MainActivity.class));
        // signed out, as a new process of the app is when the system brings the screen back
        AuthManager.logout(main);
        Host.run(1000);
        ((MyFragmentTabHost) main.findViewById(R.id.main_tabhost)).setCurrentTabByTag(main.getString(MainTab.ME.getTitleResId()));
        Host.run(1000);
        while (Host.nextStarted() != null) {
            // the screens the main screen opened itself
        }

        shown(main.getWindow().getDecorView(), R.id.sign_in_button).performClick();
        Host.run(300);
        assertEquals(LoginActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
