/*
 * Walks RegisterActivity through its three steps against the stub gateway. The steps are: the
 * phone, then the SMS code with the password typed twice, then the nickname. Each step depends on
 * the one before, because the code is only readable from the gateway after tv_send_code was
 * clicked. The waits grow from 1000 to 2000 as later steps do more. The outcome is checked in
 * three places: the screen finishes and starts MainActivity, AuthManager holds the phone as the
 * account name, and a fresh login with the same password returns the chosen nickname.
 */
package com.zlw.superbroker.view.auth.userauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.userauth.view.activity.RegisterActivity;
import com.zlw.superbroker.view.main.MainActivity;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signing up on RegisterActivity: the phone, the SMS code with the password, then the profile;
 * the new user lands on the main screen and can sign in again with that password.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Sets text on the EditText with the given id; a missing or non-EditText view throws and fails
     * the test.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aNewUserSignsUpThroughTheThreeSteps() throws Exception {
        StubGateway gateway = StubGateway.start();
        Application app = Host.prepare();
        String phone = "135" + (10000000 + new Random().nextInt(90000000));
        // The to_register extra is passed with the value 3 as the screen expects it.
        Activity register = Host.start(new Intent(app, RegisterActivity.class).putExtra("to_register", 3));

        type(register, R.id.et_phone, phone);
        register.findViewById(R.id.btn_next).performClick();
        Host.run(1000);
        // The code is asked for only after the phone step has moved on, so tv_send_code must be on
        // screen at this point.
        register.findViewById(R.id.tv_send_code).performClick();
        Host.run(1000);
        // The code recorded by the gateway for this phone is typed, so the stub's SMS stands in
        // for reading a text.
        type(register, R.id.et_verify_code, SignUp.lastCode(gateway, phone));
        type(register, R.id.et_password, "secret-9");
        type(register, R.id.et_password_confirm, "secret-9");
        register.findViewById(R.id.btn_register).performClick();
        // The registration click is given a longer wait than the phone step before the nickname
        // step is filled in.
        Host.run(1500);
        type(register, R.id.et_nickname, "小明");
        register.findViewById(R.id.btn_complete).performClick();
        Host.run(2000);

        assertTrue(register.isFinishing());
        // Host.nextStarted returns the intent the screen launched, and its component must name
        // MainActivity.
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals(phone, AuthManager.getAccountName());
        // A separate login call with the same password proves the password was stored, and its
        // nickname proves the profile step reached the server.
        LoginResultV2 again = StubGateway.await(AuthCloudDs.login(app, phone, "secret-9"));
        assertEquals("小明", again.getNname());
    }
}
