/*
 * Drives UpdatePwdActivity against the stub gateway with one user whose password starts as
 * first-pw. The wrong current password must be refused with the "密码错误" toast while the screen
 * stays open. The right current password must finish the screen, store second-pw in AuthManager,
 * and make only second-pw sign in. Both attempts go through submit on the same activity, so the
 * second attempt overwrites every field that the first one typed.
 */
package com.zlw.superbroker.view.auth.userpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdatePwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/**
 * Changing the login password on UpdatePwdActivity: a wrong current password is refused; the
 * right one changes it, and the next login needs the new one.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePwdTest {

    /**
     * Fills the current password and types the new one into both the password and confirm fields,
     * so the screen's match check always passes. It then clicks confirm and waits 1500 before
     * returning.
     */
    private static void submit(Activity activity, String old, String password) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((EditText) activity.findViewById(R.id.et_password_confirm)).setText(password);
        activity.findViewById(R.id.btn_confirm).performClick();
        Host.run(1500);
    }

    @Test
    public void theCurrentPasswordIsCheckedBeforeTheNewOneIsSet() throws Exception {
        StubGateway.start();
        Application app = Host.prepare();
        String phone = SignUp.newUser(app, "first-pw");
        Activity update = Host.start(new Intent(app, UpdatePwdActivity.class));

        // A wrong current password must be refused before anything changes on the server.
        submit(update, "wrong-pw", "second-pw");
        assertEquals("密码错误", Shown.toast());
        assertFalse(update.isFinishing());

        // The retry reuses the same activity, which is still open after the refusal above.
        submit(update, "first-pw", "second-pw");
        assertTrue(update.isFinishing());
        // kept for the automatic login at the next start
        assertEquals("second-pw", AuthManager.getPassword());
        assertEquals(phone, StubGateway.await(AuthCloudDs.login(app, phone, "second-pw")).getUname());
        // The stub answers the old password with HTTP 400; only an HttpException is caught, so
        // fail() still ends the test.
        try {
            StubGateway.await(AuthCloudDs.login(app, phone, "first-pw"));
            fail("the old password still signs in");
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
    }
}
