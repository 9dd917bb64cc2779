package com.zlw.superbroker.data.auth;

import static com.zlw.superbroker.testing.StubGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.Gson;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.data.auth.model.LoginResultV2;
import com.zlw.superbroker.data.auth.model.RegisterResult;
import com.zlw.superbroker.data.auth.model.UserInfo;
import com.zlw.superbroker.data.base.model.ErrorModel;
import com.zlw.superbroker.testing.StubGateway;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

/**
 * Register with an SMS code, login, user info and visitor login, through AuthCloudDs against the
 * gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private StubGateway gateway;
    private Context context;

    @Before
    public void setUp() throws Exception {
        gateway = StubGateway.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Registers a new phone number the way RegisterPresenter does; returns the number. */
    private String register(String password) {
        // A random 11-digit number from 13910000000 to 13999999999, so runs rarely collide with
        // users registered earlier.
        String phone = "139" + (10000000 + new Random().nextInt(90000000));
        // A fresh number must get rc 3 from the phone check before it is registered.
        assertEquals(3, await(AuthCloudDs.checkPhone(phone)).getRc());
        String code = DeviceUtils.generateRandomCode();
        await(AuthCloudDs.sendSmsCode(phone, code));
        // The first SMS recorded for the number must carry the generated code.
        assertTrue(gateway.state.smsTo(phone).get(0).content.contains(code));
        RegisterResult registered = await(AuthCloudDs.register(context, phone, password));
        // Registration already stores the new user id in AuthManager.
        assertEquals(registered.getUserid(), AuthManager.getUid());
        return phone;
    }

    @Test
    public void aRegisteredUserLogsIn() {
        String phone = register("secret-1");

        LoginResultV2 login = await(AuthCloudDs.login(context, phone, "secret-1"));
        assertEquals(phone, login.getUname());
        // Login stores the lc it returned in AuthManager.
        assertEquals(login.getLc(), AuthManager.getLc());

        UserInfo info = await(AuthCloudDs.loadCurrentUserInfo());
        assertEquals(login.getUid(), info.getUid());
        assertEquals(phone, info.getTel());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        String phone = register("secret-2");
        try {
            await(AuthCloudDs.login(context, phone, "secret-3"));
            fail("logged in with a wrong password");
        } catch (HttpException e) {
            assertEquals(400, e.code());
            // The body of the 400 is JSON that parses into ErrorModel, and its error text is
            // compared as it stands.
            ErrorModel error = new Gson().fromJson(readBody(e), ErrorModel.class);
            assertEquals("用户名或密码错误", error.getError());
        }
    }

    @Test
    public void aVisitorKeepsItsIdOnTheDevice() {
        LoginResultV2 first = await(AuthCloudDs.visitorLogin(context));
        LoginResultV2 again = await(AuthCloudDs.visitorLogin(context));
        assertEquals(first.getUid(), again.getUid());
        assertEquals(again.getLc(), AuthManager.getLc());
    }

    private static String readBody(HttpException e) {
        try {
            // Reads the error body once; an IOException while reading it becomes a test failure.
            return e.response().errorBody().string();
        } catch (java.io.IOException io) {
            throw new AssertionError(io);
        }
    }
}
