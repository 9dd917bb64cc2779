package com.zlw.superbroker.view.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.zlw.superbroker.R;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.me.view.about.AboutActivity;
import com.zlw.superbroker.view.me.view.account.AccountActivity;
import com.zlw.superbroker.view.me.view.bankcard.BankCardActivity;
import com.zlw.superbroker.view.me.view.bankcard.BankCardInfoActivity;
import com.zlw.superbroker.view.me.view.coupon.CouponActivity;
import com.zlw.superbroker.view.me.view.info.MyInfoActivity;
import com.zlw.superbroker.view.me.view.scan.ScanLoginActivity;
import com.zlw.superbroker.view.me.view.tradeaccount.TradeAccountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens the me tab (MyFacadeFragment) opens, each started from the intent its caller builds
 * (new Intent(context, X.class), no extras), signed in through the gateway stand-in with the trade
 * accounts a new user gets there, the stand-in answering what the screen loads.
 */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    private Context app;

    @Before
    public void signIn() throws Exception {
        StubGateway.start();
        app = Host.prepare();
        SignUp.newUser(app, "secret");
    }

    /** Starts the activity from the intent, runs the looper while its loads answer, checks it is resumed with the view shown. */
    private Activity start(Class<? extends Activity> cls, int shownViewId) throws Exception {
        Activity activity = Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
        Host.run(2000);
        assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
        assertFalse(activity.isFinishing());
        View shown = activity.findViewById(shownViewId);
        assertTrue(cls.getSimpleName() + " shows its layout", shown != null && shown.isShown());
        return activity;
    }

    /** What the screen loaded came from the stand-in, not an error notice. */
    private static void assertNoErrorShown() {
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void about() throws Exception {
        start(AboutActivity.class, R.id.tv_setting_about_name);
    }

    @Test
    public void account() throws Exception {
        start(AccountActivity.class, R.id.tv_account_funds);
    }

    @Test
    public void bankCards() throws Exception {
        start(BankCardActivity.class, R.id.rv_bank_card);
        assertNoErrorShown();
    }

    @Test
    public void bankCardInfo() throws Exception {
        start(BankCardInfoActivity.class, R.id.toolbar_title);
    }

    @Test
    public void coupons() throws Exception {
        start(CouponActivity.class, R.id.viewpager_coupon_follow);
        assertNoErrorShown();
    }

    @Test
    public void myInfo() throws Exception {
        start(MyInfoActivity.class, R.id.nick_name_text);
        assertNoErrorShown();
    }

    @Test
    public void scanLogin() throws Exception {
        start(ScanLoginActivity.class, R.id.fl_scan_login);
    }

    @Test
    public void tradeAccounts() throws Exception {
        start(TradeAccountActivity.class, R.id.rv_trade_acc);
        assertNoErrorShown();
    }
}
