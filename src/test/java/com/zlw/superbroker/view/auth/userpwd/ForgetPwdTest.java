/*
 * Runs ForgetPwdActivity against the stub gateway for a user who is signed out first. The flow has
 * three stages: an unknown account must get the "用户不存在" toast, a wrong SMS code must get
 * verify_fail, and the right code leads on to the new password. The same btn_next is clicked at
 * each stage, and the screen decides which stage it is in. Two logins then check the result: the
 * new password signs in, and the old one is refused with HTTP 400.
 */
package com.zlw.superbroker.view.auth.userpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ForgetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/**
 * A signed-out user who forgot the login password: the account (an unknown one is refused), the
 * code texted to its phone (a wrong one is refused), then a new password, which the next login
 * needs.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theNewPasswordIsTheOneThatSignsIn() throws Exception {
        StubGateway gateway = StubGateway.start();
        Application app = Host.prepare();
        String phone = SignUp.newUser(app, "old-secret");
        Activity forget = Host.start(new Intent(app, ForgetPwdActivity.class));
        // The activity is already started when logout runs, because logout needs a
        // FragmentActivity. It also puts the screen into the signed-out case that it serves.
        AuthManager.logout((FragmentActivity) forget);

        // The account is built to differ from phone in its last character: '0' becomes '1', and
        // any other digit becomes '0'. For example, 13512345678 gives 13512345670. This needs
        // phone to have at least 11 characters.
        type(forget, R.id.et_account, "13" + phone.substring(2, 10) + (phone.charAt(10) == '0' ? '1' : '0'));
        forget.findViewById(R.id.btn_next).performClick();
        Host.run(1500);
        // The unknown account must be refused with the server's message shown as a toast.
        assertEquals("用户不存在", Shown.toast());

        type(forget, R.id.et_account, phone);
        forget.findViewById(R.id.btn_next).performClick();
        Host.run(1500);
        String code = SignUp.lastCode(gateway, phone);
        // The wrong code is always different from the real one: 111111 if the real code is 000000,
        // and 000000 otherwise.
        type(forget, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.btn_next).performClick();
        Host.run(500);
        assertEquals(app.getString(R.string.verify_fail), Shown.toast());
        // The real code read from the gateway is retyped into the same field, and the same button
        // moves on to the password step.
        type(forget, R.id.et_verify_code, code);
        forget.findViewById(R.id.btn_next).performClick();
        Host.run(500);
        type(forget, R.id.et_password, "new-secret");
        type(forget, R.id.et_password_confirm, "new-secret");
        forget.findViewById(R.id.btn_confirm).performClick();
        Host.run(1500);

        assertTrue(forget.isFinishing());
        // getUname of the login result must be the phone, which shows the new password signs in to
        // this account.
        assertEquals(phone, StubGateway.await(AuthCloudDs.login(app, phone, "new-secret")).getUname());
        // Only an HttpException is caught, so fail() inside the try still ends the test if the old
        // password logs in.
        try {
            StubGateway.await(AuthCloudDs.login(app, phone, "old-secret"));
            fail("the old password still signs in");
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
    }
}
