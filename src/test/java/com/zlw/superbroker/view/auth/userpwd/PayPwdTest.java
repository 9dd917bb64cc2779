/*
 * Tests the pay password screens against the stub gateway for a user signed up in setUp before
 * each test. Three paths are covered. The first set is made on SetPayPwdActivity. A change on
 * UpdatePayPwdActivity must refuse a wrong current password before accepting the right one. A
 * reset on ResetPwdActivity goes through the bound phone's SMS code and the real name with its ID
 * number. Each test ends by asking the server, through accepted, which password it now takes.
 */
package com.zlw.superbroker.view.auth.userpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.pay.PayRepository;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SetPayPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdatePayPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/**
 * The pay password: set for the first time, changed, and reset through the bound phone and the
 * real name on record.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPwdTest {

    /**
     * These fields are filled anew by setUp before each test, so every test starts with its own
     * fresh user and gateway.
     */
    private StubGateway gateway;
    private Application app;
    private String phone;

    /**
     * setUp must run in this order: the gateway first, then the host, then a sign-up that uses
     * both.
     */
    @Before
    public void setUp() throws Exception {
        gateway = StubGateway.start();
        app = Host.prepare();
        phone = SignUp.newUser(app, "secret");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns true when the server accepts the password and false on an HttpException. Any other
     * exception propagates and fails the test.
     */
    private static boolean accepted(String password) {
        try {
            StubGateway.await(PayRepository.checkPayPwd(password));
            return true;
        } catch (HttpException e) {
            return false;
        }
    }

    @Test
    public void setTheFirstTime() throws Exception {
        // Before anything is set, the server's pay password status for a new user is "1".
        assertEquals("1", StubGateway.await(PayRepository.queryPayPwd()).getStatus());
        Activity set = Host.start(SetPayPwdActivity.getCallingIntent(app));
        type(set, R.id.et_pay_pwd, "123456");
        type(set, R.id.et_pay_pwd_confirm, "123456");
        set.findViewById(R.id.btn_confirm).performClick();
        Host.run(1000);

        assertTrue(set.isFinishing());
        // Once the password is set, the status is expected to read "0".
        assertEquals("0", StubGateway.await(PayRepository.queryPayPwd()).getStatus());
        assertTrue(accepted("123456"));
    }

    @Test
    public void changeWithTheCurrentOne() throws Exception {
        // The current pay password is set straight through the repository, so only the change
        // screen is exercised.
        StubGateway.await(PayRepository.addPayPwd("123456"));
        Activity update = Host.start(new Intent(app, UpdatePayPwdActivity.class));
        // 654321 is not the stored 123456, so this first attempt must be refused.
        type(update, R.id.et_old_pay_pwd, "654321");
        type(update, R.id.et_pay_pwd, "777777");
        type(update, R.id.et_pay_pwd_confirm, "777777");
        update.findViewById(R.id.btn_confirm).performClick();
        Host.run(1000);
        // The refusal must keep the screen open, so the fields can be corrected and the same
        // activity retried.
        assertEquals("原支付密码错误", Shown.toast());
        assertFalse(update.isFinishing());

        type(update, R.id.et_old_pay_pwd, "123456");
        update.findViewById(R.id.btn_confirm).performClick();
        Host.run(1000);
        assertTrue(update.isFinishing());
        assertTrue(accepted("777777"));
        assertFalse(accepted("123456"));
    }

    @Test
    public void resetThroughThePhoneAndTheRealName() throws Exception {
        String idNumber = SignUp.idNumber();
        // The real name is recorded on the server first, so the reset's identity step has
        // something to compare against.
        StubGateway.await(AuthCloudDs.realNameAuth("王小明", idNumber));
        StubGateway.await(PayRepository.addPayPwd("123456"));
        Activity reset = Host.start(ResetPwdActivity.newIntent(app, ResetPwdActivity.TYPE_PAY));
        type(reset, R.id.et_phone, phone);
        reset.findViewById(R.id.btn_next).performClick();
        Host.run(1500);
        type(reset, R.id.et_verify_code, SignUp.lastCode(gateway, phone));
        reset.findViewById(R.id.btn_next).performClick();
        Host.run(1000);
        type(reset, R.id.et_real_name, "王小明");
        // This ID number is paired with the right name and must be refused with
        // verify_real_name_fail.
        type(reset, R.id.et_id_card, "110105190001010000");
        reset.findViewById(R.id.btn_next).performClick();
        Host.run(300);
        assertEquals(app.getString(R.string.verify_real_name_fail), Shown.toast());

        // Only the ID field is corrected; the name typed before stays in place.
        type(reset, R.id.et_id_card, idNumber);
        reset.findViewById(R.id.btn_next).performClick();
        Host.run(300);
        type(reset, R.id.et_pay_pwd, "888888");
        type(reset, R.id.et_pay_pwd_confirm, "888888");
        reset.findViewById(R.id.btn_confirm).performClick();
        Host.run(1000);

        assertTrue(reset.isFinishing());
        assertTrue(accepted("888888"));
    }
}
