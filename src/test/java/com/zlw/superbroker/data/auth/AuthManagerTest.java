/*
 * Exercises AuthManager's static sign-in state under Robolectric. A type 1 login is stored and
 * reported as logged in until logout resets the state and type to -1 and the password to an empty
 * string. A type 2 login sets the state to 2 but is neither reported as logged in nor keeps its
 * type.
 */
package com.zlw.superbroker.data.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.zlw.superbroker.data.auth.model.SetAccountManagerLoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds login results that differ only in the login type; the uid 42 and the password given
     * here are what the first test reads back.
     */
    private static SetAccountManagerLoginResult result(Context context, int type) {
        return SetAccountManagerLoginResult.login(context, type, "13800000000", "lc-1", 42L, "secret",
                "127.0.0.1:1883", "1", 3, 4, 30, "Zhang", "zhang");
    }

    @Test
    public void aPasswordLoginIsRememberedAndLogoutForgetsIt() {
        AuthManager.login(result(context, 1));
        assertTrue(AuthManager.isLoggedIn(context));
        assertEquals(42L, AuthManager.getUid());
        assertEquals(1, AuthManager.getLoginType(context));
        assertEquals("secret", AuthManager.getPassword());

        // logout needs an activity, so a bare FragmentActivity is built without being created.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        AuthManager.logout(activity);
        assertEquals(-1, AuthManager.getLoginState(context));
        assertEquals(-1, AuthManager.getLoginType(context));
        assertEquals("", AuthManager.getPassword());
    }

    @Test
    public void aVisitorIsSignedInButNotRemembered() {
        AuthManager.login(result(context, 2));
        assertEquals(2, AuthManager.getLoginState(context));
        assertFalse(AuthManager.isLoggedIn(context));
        assertEquals(-1, AuthManager.getLoginType(context));
    }
}
