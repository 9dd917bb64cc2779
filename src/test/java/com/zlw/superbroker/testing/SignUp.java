package com.zlw.superbroker.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.DeviceUtils;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;

import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.GatewayState;

/**
 * A new user signed up through the data layer as RegisterPresenter does, then signed in as its
 * last step does; and the codes the gateway stand-in texted to a phone, as the user reads them.
 */
public final class SignUp {

    private SignUp() {
    }

    /** Registers a new phone number with the password and signs in; returns the number. */
    public static String newUser(Context context, String password) {
        String phone = "136" + (10000000 + new Random().nextInt(90000000));
        StubGateway.await(AuthCloudDs.checkPhone(phone));
        StubGateway.await(AuthCloudDs.sendSmsCode(phone, DeviceUtils.generateRandomCode()));
        StubGateway.await(AuthCloudDs.register(context, phone, password));
        StubGateway.await(AuthCloudDs.login(context, phone, password));
        return phone;
    }

    /**
     * A new user signed in with its trade accounts, and the trade password set on the
     * SettingTradePwd screen, as the app asks before the first order.
     */
    public static void newTrader(Context context, String tradePassword) throws Exception {
        newUser(context, "secret");

        ActivityController<SettingTradePwdActivity> screen = Robolectric.buildActivity(SettingTradePwdActivity.class,
                new Intent(context, SettingTradePwdActivity.class)).setup();
        Activity setting = screen.get();
        Host.run(300);
        ((EditText) setting.findViewById(R.id.et_trade_pwd)).setText(tradePassword);
        ((EditText) setting.findViewById(R.id.et_trade_pwd_confirm)).setText(tradePassword);
        setting.findViewById(R.id.btn_confirm).performClick();
        Host.run(1000);
        if (AuthManager.getTradeStatus() != 5) {
            throw new AssertionError("the trade password was not set");
        }
        // the screen has finished, and the system stops and destroys it
        screen.pause().stop().destroy();
    }

    /**
     * A new 18 character ID number: a Beijing area code, a birth date, a sequence number and the
     * check digit over them (GB 11643).
     */
    public static String idNumber() {
        Random random = new Random();
        String body = "110105" + (1960 + random.nextInt(40)) + String.format("%02d%02d%03d",
                1 + random.nextInt(12), 1 + random.nextInt(28), random.nextInt(1000));
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        return body + "10X98765432".charAt(sum % 11);
    }

    /** The code of the last message texted to the phone. */
    public static String lastCode(StubGateway gateway, String phone) {
        List<GatewayState.Sms> sent = gateway.state.smsTo(phone);
        Matcher code = Pattern.compile("验证码：(\\d+)").matcher(sent.get(sent.size() - 1).content);
        if (!code.find()) {
            throw new AssertionError("no code in " + sent.get(sent.size() - 1).content);
        }
        return code.group(1);
    }
}
