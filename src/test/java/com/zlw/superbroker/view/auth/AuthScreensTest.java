/*
 * Opens each auth screen through Robolectric, from the intent its callers build. Each screen must
 * reach RESUMED, must not be finishing and must show its own layout. Screens that are reached only
 * when signed in are opened after a fresh sign-up through the data layer. One test drives the real
 * sign-in on LoginActivity: it signs out, types the phone and password, taps login, and then
 * expects the same user id and MainActivity as the next screen started. Setup starts StubGateway
 * before Host.prepare, so that the gateway's system properties are set before any data-layer call.
 */
package com.zlw.superbroker.view.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.RegisterResult;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.openaccount.view.activity.ChoosePayCanalActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountAgreementActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountChooseAccActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.RealIdCardActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.RealNameActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.BindTelActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.auth.userauth.view.activity.RegisterActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ForgetPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.ResetTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SetPayPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdatePayPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdatePwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.UpdateTradePwdActivity;
import com.zlw.superbroker.view.main.MainActivity;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each screen under view.auth created from the intent its callers build, signed in through the
 * gateway stand-in where the callers are reachable only when signed in; and the sign-in itself
 * through LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest {

    /**
     * Set again by setUp before each test. It serves as the context for intents and for
     * AuthCloudDs.register.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // On later calls StubGateway.start returns the instance that is already running instead of
        // starting another one. It must come before Host.prepare and before every AuthCloudDs
        // call, so that the system properties point the app at it.
        StubGateway.start();
        app = Host.prepare();
    }

    /** Signs up a new phone number as RegisterPresenter does, which also signs it in. */
    private String signUp(String password) {
        // nextInt(90000000) gives 0 to 89999999; adding 10000000 gives eight digits from 10000000
        // to 99999999. For example, a draw of 5 gives 13710000005. The 137 prefix keeps these
        // numbers apart from the 136 numbers that SignUp.newUser makes.
        String phone = "137" + (10000000 + new Random().nextInt(90000000));
        // The calls run in registration order: phone check, SMS code, then register. Each await
        // pumps the main looper until the first item or an error arrives. An error is rethrown as
        // a RuntimeException, which fails the test.
        StubGateway.await(AuthCloudDs.checkPhone(phone));
        StubGateway.await(AuthCloudDs.sendSmsCode(phone, DeviceUtils.generateRandomCode()));
        RegisterResult registered = StubGateway.await(AuthCloudDs.register(app, phone, password));
        // register leaves the new user signed in, so AuthManager already holds its id here, and no
        // separate login call is made.
        assertEquals(registered.getUserid(), AuthManager.getUid());
        return phone;
    }

    /** The calling screen some intent helpers take. */
    private FragmentActivity caller() {
        // A bare FragmentActivity, brought to resumed by setup(). It is passed where a newIntent
        // helper wants a calling activity rather than the application.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Creates the activity, lets the network answers arrive, and checks it is shown. */
    private Activity shows(Intent intent) throws Exception {
        Activity activity = Host.start(intent);
        Host.run(2000);
        assertEquals(intent.getComponent().getClassName(), activity.getClass().getName());
        // RESUMED together with not finishing means the screen stayed up after its network answers
        // arrived. A screen that called finish during startup fails here.
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
        assertFalse(activity.isFinishing());
        // The first child of android.R.id.content is the root view given to setContentView.
        // Inflating getLayoutId again and comparing the two classes checks that the screen shows
        // its own layout. Every screen tested here must extend BaseActivity, or the cast below
        // throws.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View layout = LayoutInflater.from(activity).inflate(((BaseActivity) activity).getLayoutId(), null);
        assertEquals(layout.getClass(), root.getClass());
        // isShown also requires every ancestor of the root to be visible, not just the root
        // itself.
        assertTrue(root.isShown());
        return activity;
    }

    // signed out: the splash, sign-out and "me" tab open these

    @Test
    public void login() throws Exception {
        Intent intent = new Intent(app, LoginActivity.class);
        intent.putExtra("to_login", 2);
        shows(intent);
    }

    @Test
    public void register() throws Exception {
        Intent intent = new Intent(app, RegisterActivity.class);
        intent.putExtra("to_register", 3);
        shows(intent);
    }

    @Test
    public void forgetPwd() throws Exception {
        shows(new Intent(app, ForgetPwdActivity.class));
    }

    /** The app's own sign-in path: phone and password typed on LoginActivity, then login tapped. */
    @Test
    public void aRegisteredUserSignsInOnLoginActivity() throws Exception {
        // The password typed on the login screen later must match the one registered here.
        String phone = signUp("secret-7");
        // register has already signed this user in, so the id is read now and compared after the
        // new sign-in.
        long uid = AuthManager.getUid();
        Intent intent = new Intent(app, LoginActivity.class);
        intent.putExtra("to_login", 2);
        Activity login = Host.start(intent);
        // signed out, as MyFacadeFragment.signOut does before opening this screen
        AuthManager.logout((FragmentActivity) login);
        // -1 is the value the test expects after logout. The assertNotEquals on the same call
        // later shows that the sign-in changed it.
        assertEquals(-1, AuthManager.getLoginState(app));

        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret-7");
        // performClick runs the click listener at once. The login request then goes to
        // StubGateway, and Host.run gives it 3000 ms for the answer and the screen change.
        login.findViewById(R.id.btn_login).performClick();
        Host.run(3000);

        // Getting the same uid as at sign-up shows that the login matched the registered account.
        assertEquals(uid, AuthManager.getUid());
        assertNotEquals(-1, AuthManager.getLoginState(app));
        // The login screen must finish, and the next intent recorded as started must name
        // MainActivity.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    // signed in: the "me" tab, trade screens and the open-account flow open these

    @Test
    public void bindTel() throws Exception {
        // Each signed-in test signs up its own new number first, so the screen opens with a user
        // signed in.
        signUp("secret");
        shows(new Intent(app, BindTelActivity.class));
    }

    @Test
    public void openAccount() throws Exception {
        signUp("secret");
        shows(new Intent(app, OpenAccountActivity.class));
    }

    @Test
    public void choosePayCanal() throws Exception {
        signUp("secret");
        shows(new Intent(app, ChoosePayCanalActivity.class));
    }

    @Test
    public void openAccountAgreement() throws Exception {
        signUp("secret");
        shows(OpenAccountAgreementActivity.newIntent(app));
    }

    @Test
    public void openAccountChooseAcc() throws Exception {
        signUp("secret");
        shows(OpenAccountChooseAccActivity.newIntent(app));
    }

    @Test
    public void realIdCard() throws Exception {
        signUp("secret");
        // RealIdCardActivity.newIntent takes a calling activity, so caller() supplies one.
        shows(RealIdCardActivity.newIntent(caller()));
    }

    @Test
    public void realName() throws Exception {
        signUp("secret");
        shows(RealNameActivity.newIntent(caller(), true));
    }

    @Test
    public void resetPwd() throws Exception {
        signUp("secret");
        shows(ResetPwdActivity.newIntent(app, ResetPwdActivity.TYPE_PAY));
    }

    @Test
    public void resetTradePwd() throws Exception {
        signUp("secret");
        shows(new Intent(app, ResetTradePwdActivity.class));
    }

    @Test
    public void setPayPwd() throws Exception {
        signUp("secret");
        shows(SetPayPwdActivity.getCallingIntent(app));
    }

    @Test
    public void settingTradePwd() throws Exception {
        signUp("secret");
        shows(new Intent(app, SettingTradePwdActivity.class));
    }

    @Test
    public void updatePayPwd() throws Exception {
        signUp("secret");
        shows(new Intent(app, UpdatePayPwdActivity.class));
    }

    @Test
    public void updatePwd() throws Exception {
        signUp("secret");
        shows(new Intent(app, UpdatePwdActivity.class));
    }

    @Test
    public void updateTradePwd() throws Exception {
        signUp("secret");
        shows(new Intent(app, UpdateTradePwdActivity.class));
    }
}
