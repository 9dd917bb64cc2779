/*
 * Drives BindTelActivity against the stub gateway in a Robolectric test. Two users are signed up,
 * and the first user's phone is entered and must be refused with the tel_no_use toast. A fresh
 * random number is then entered, its SMS code is read back from the gateway, and the code is
 * confirmed. Each click is followed by Host.run before the screen or a toast is read. The same
 * activity and the same phone field serve both attempts. Success is checked on the screen, which
 * must finish, and on the server, whose current-user info must carry the new phone.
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
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.userauth.view.activity.BindTelActivity;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Binding a phone on BindTelActivity: a number another account uses is refused; a free one gets
 * a code, and with the code it becomes the account's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class BindTelTest {

    /**
     * Puts text straight into the EditText with the given id; a wrong id or a view that is not an
     * EditText fails the test with an exception.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void aFreeNumberIsBoundWithTheCodeTextedToIt() throws Exception {
        StubGateway gateway = StubGateway.start();
        Application app = Host.prepare();
        String taken = SignUp.newUser(app, "secret");
        // The second sign-up comes after the owner of taken, and the bind below is expected to
        // treat taken as another account's number.
        SignUp.newUser(app, "secret");
        // nextInt(90000000) gives 0 to 89999999, so the sum is always 8 digits and the phone has
        // 11. For example, a draw of 5 gives 13810000005.
        String phone = "138" + (10000000 + new Random().nextInt(90000000));
        Activity bind = Host.start(new Intent(app, BindTelActivity.class));

        type(bind, R.id.et_phone, taken);
        bind.findViewById(R.id.btn_next).performClick();
        Host.run(1000);
        // The toast is read only after Host.run, once the click's work has had its turn.
        assertEquals(app.getString(R.string.tel_no_use), Shown.toast());

        type(bind, R.id.et_phone, phone);
        bind.findViewById(R.id.btn_next).performClick();
        Host.run(1000);
        // The code is taken from what the gateway recorded for this phone, so it has to come after
        // the second btn_next click has asked for it.
        type(bind, R.id.et_verify_code, SignUp.lastCode(gateway, phone));
        bind.findViewById(R.id.btn_confirm).performClick();
        Host.run(1000);

        assertTrue(bind.isFinishing());
        // StubGateway.await blocks on the call, so the check sees the server's state after the
        // confirm.
        assertEquals(phone, StubGateway.await(AuthCloudDs.loadCurrentUserInfo()).getTel());
    }
}
