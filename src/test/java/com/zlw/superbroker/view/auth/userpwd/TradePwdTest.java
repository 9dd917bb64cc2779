/*
 * Tests the trade password against the stub gateway for a user signed up in setUp before each
 * test. Four paths are covered: the first set, then a change that needs the current password, then
 * a reset through a phone bound in place of the sign-up number. The fourth path is the input
 * dialog that InputTradePwdDialogFragment shows on the order screen once TradePwdChecker reports
 * that the password is required. TradePwdChecker holds touch-time state that the idle test resets
 * and drives with touch times set in the future. The server's view of each password is checked
 * through accepted, which calls checkTradePwd.
 */
package com.zlw.superbroker.view.auth.userpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.userauth.view.activity.BindTelActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdateTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragment;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/**
 * The trade password: set for the first time, changed, reset through the bound phone, and asked
 * for by the input dialog on the order screen once the user has been idle.
 */
@RunWith(RobolectricTestRunner.class)
public class TradePwdTest {

    /**
     * setUp reassigns these before each test, so no user or gateway is shared between tests.
     */
    private StubGateway gateway;
    private Application app;
    private String phone;

    @Before
    public void setUp() throws Exception {
        gateway = StubGateway.start();
        app = Host.prepare();
        phone = SignUp.newUser(app, "secret");
    }

    /**
     * Writes into the EditText with the given id; a wrong id or view type throws and fails the
     * test.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * true when checkTradePwd succeeds and false on an HttpException; any other failure
     * propagates.
     */
    private static boolean accepted(String password) {
        try {
            StubGateway.await(AuthCloudDs.checkTradePwd(password));
            return true;
        } catch (HttpException e) {
            return false;
        }
    }

    @Test
    public void setTheFirstTime() throws Exception {
        // A new user with no trade password is expected to have trade status 4.
        assertEquals(4, AuthManager.getTradeStatus());
        Activity setting = Host.start(new Intent(app, SettingTradePwdActivity.class));
        type(setting, R.id.et_trade_pwd, "135790");
        type(setting, R.id.et_trade_pwd_confirm, "135790");
        setting.findViewById(R.id.btn_confirm).performClick();
        Host.run(1000);

        assertTrue(setting.isFinishing());
        assertTrue(accepted("135790"));
        // the next login knows it is set: trading is open
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
        assertEquals(5, AuthManager.getTradeStatus());
    }

    @Test
    public void changeWithTheCurrentOne() throws Exception {
        // The current trade password is set through AuthCloudDs, so only the change screen is
        // driven through the UI.
        StubGateway.await(AuthCloudDs.addTradePwd("111111"));
        Activity update = Host.start(new Intent(app, UpdateTradePwdActivity.class));
        type(update, R.id.et_old_trade_pwd, "999999");
        type(update, R.id.et_trade_pwd, "222222");
        type(update, R.id.et_trade_pwd_confirm, "222222");
        update.findViewById(R.id.btn_confirm).performClick();
        Host.run(1000);
        // The wrong current password 999999 must leave the screen open with the server's toast.
        assertEquals("交易密码错误", Shown.toast());
        assertFalse(update.isFinishing());

        type(update, R.id.et_old_trade_pwd, "111111");
        update.findViewById(R.id.btn_confirm).performClick();
        Host.run(1000);
        assertTrue(update.isFinishing());
        assertTrue(accepted("222222"));
        assertFalse(accepted("111111"));
    }

    /** The user has bound a new phone in place of the number it signed up with. */
    @Test
    public void resetThroughTheBoundPhone() throws Exception {
        StubGateway.await(AuthCloudDs.addTradePwd("111111"));
        // The phone is 138 followed by 8 digits from 10000000 to 99999999. It is random, so that
        // it is unlikely to be bound by another test's user.
        String bound = "138" + (10000000 + new Random().nextInt(90000000));
        Activity bind = Host.start(new Intent(app, BindTelActivity.class));
        type(bind, R.id.et_phone, bound);
        bind.findViewById(R.id.btn_next).performClick();
        Host.run(1000);
        type(bind, R.id.et_verify_code, SignUp.lastCode(gateway, bound));
        bind.findViewById(R.id.btn_confirm).performClick();
        Host.run(1000);

        // The reset is run with the bound number, not the one from setUp, so the screen has to use
        // the phone bound most recently.
        Activity reset = Host.start(new Intent(app, ResetTradePwdActivity.class));
        type(reset, R.id.et_phone, bound);
        reset.findViewById(R.id.btn_next).performClick();
        Host.run(1500);
        type(reset, R.id.et_verify_code, SignUp.lastCode(gateway, bound));
        reset.findViewById(R.id.btn_next).performClick();
        Host.run(500);
        type(reset, R.id.et_trade_pwd, "333333");
        type(reset, R.id.et_trade_pwd_confirm, "333333");
        reset.findViewById(R.id.btn_confirm).performClick();
        Host.run(1000);

        assertTrue(reset.isFinishing());
        assertTrue(accepted("333333"));
    }

    /**
     * Returns the first added InputTradePwdDialogFragment in the support fragment manager, or null
     * when none is attached. The null is what shows that the dialog has been dismissed.
     */
    private static InputTradePwdDialogFragment dialogOn(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InputTradePwdDialogFragment && fragment.isAdded()) {
                return (InputTradePwdDialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Builds the order intent for the first "ff" code the gateway lists, passing it to OrderModel
     * both whole and after removeLastFour, with a fixed name and 1.
     */
    private Intent orderIntent() {
        String code = gateway.state.codes("ff").get(0);
        return ActivityIntents.orderIntent(app, new OrderModel(code, FormatUtils.removeLastFour(code), "螺纹钢", 1));
    }

    /** Trading stays open while the user keeps touching the screens; ten idle minutes lock it. */
    @Test
    public void askedForOnTheOrderScreenAfterTenIdleMinutes() throws Exception {
        StubGateway.await(AuthCloudDs.addTradePwd("246810"));
        // The checker's state is reset so that touch times left by earlier tests do not affect the
        // gaps below.
        TradePwdChecker.reset();
        long now = System.currentTimeMillis();
        // The gaps between touches are 9 minutes (now+9 to now+18) and then 11 minutes (now+18 to
        // now+29). Only the 11-minute gap is expected to make the password required.
        TradePwdChecker.updateLastTouchTime(now + 9 * 60 * 1000);
        TradePwdChecker.updateLastTouchTime(now + 18 * 60 * 1000);
        assertFalse(TradePwdChecker.isRequired());
        TradePwdChecker.updateLastTouchTime(now + 29 * 60 * 1000);
        assertTrue(TradePwdChecker.isRequired());

        // The order screen is opened while the checker reports the password required, so the
        // dialog is expected within the 500 wait.
        FragmentActivity order = (FragmentActivity) Host.start(orderIntent());
        Host.run(500);
        InputTradePwdDialogFragment dialog = dialogOn(order);
        assertNotNull(dialog);
        // The dialog's own view is kept and reused, because the same dialog stays up after a wrong
        // password.
        View input = dialog.getView();
        ((EditText) input.findViewById(R.id.et_trade_pwd)).setText("000000");
        input.findViewById(R.id.confirm_button).performClick();
        Host.run(1000);
        // A wrong password clears the field and leaves the password required.
        assertEquals("", ((EditText) input.findViewById(R.id.et_trade_pwd)).getText().toString());
        assertTrue(TradePwdChecker.isRequired());

        ((EditText) input.findViewById(R.id.et_trade_pwd)).setText("246810");
        input.findViewById(R.id.confirm_button).performClick();
        Host.run(1000);
        // The right password removes the dialog and unlocks trading, while the order screen stays
        // open.
        assertNull(dialogOn(order));
        assertFalse(TradePwdChecker.isRequired());
        assertFalse(order.isFinishing());

        // cancelling the dialog leaves the order screen
        TradePwdChecker.updateLastTouchTime(System.currentTimeMillis() + 11 * 60 * 1000);
        // The touch time set 11 minutes past the present makes the password required again, so the
        // new order screen opens with the dialog.
        FragmentActivity again = (FragmentActivity) Host.start(orderIntent());
        Host.run(500);
        // dialogOn is dereferenced without a check, so a missing dialog ends the test with a
        // NullPointerException.
        dialogOn(again).getView().findViewById(R.id.cancel_button).performClick();
        Host.run(300);
        assertTrue(again.isFinishing());
    }
}
