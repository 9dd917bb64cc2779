/*
 * Drives the open-account flow screen by screen as a newly signed-up user. Each step types into
 * and clicks on a screen, runs the looper, and then checks the result both on the screen and
 * through data-layer queries awaited on StubGateway. The next helper links the screens by starting
 * exactly the intent that the previous screen started, so the test follows the app's own
 * navigation. The ID-card test checks that a submit is refused before all three photos are picked,
 * and checks the review status after a full submit.
 */
package com.zlw.superbroker.view.auth.openaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.RealNameAuthInfoResult;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.TradeAccountInfoModel;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.openaccount.view.activity.ChoosePayCanalActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountAgreementActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountChooseAccActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.RealIdCardActivity;
import com.zlw.superbroker.view.auth.openaccount.view.activity.RealNameActivity;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SettingTradePwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Opening a trade account: the pay channel, the real name, the agreement with the trade password,
 * the account kind (then listed with the user's accounts); and the ID card photos picked from the
 * gallery and sent for review.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The gateway is started before Host.prepare and before the sign-up, because the sign-up's
        // AuthCloudDs calls need its system properties. Every test therefore begins with a new
        // signed-in user from SignUp.newUser.
        StubGateway.start();
        app = Host.prepare();
        SignUp.newUser(app, "secret");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The next screen the app started: it must be of the class; it is started as the app asked. */
    private static Activity next(Class<? extends Activity> expected) throws Exception {
        // Fails if the previous screen started a different class. The activity is then created
        // from that same intent, so it carries whatever extras the app put in.
        Intent intent = Host.nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Host.start(intent);
        // 500 ms of looper time lets the new screen's startup requests answer before the test
        // touches it.
        Host.run(500);
        return activity;
    }

    @Test
    public void aChosenKindIsOpenedAndListed() throws Exception {
        Activity payCanal = Host.start(new Intent(app, ChoosePayCanalActivity.class));
        // Confirm is clicked without picking a channel. The pay type the server then reports must
        // be 2.
        payCanal.findViewById(R.id.tv_confirm).performClick();
        Host.run(1000);
        assertEquals(2, StubGateway.await(AuthCloudDs.queryPayType()).getPay_type());

        Activity realName = next(RealNameActivity.class);
        String idNumber = SignUp.idNumber();
        type(realName, R.id.et_real_name, "李小红");
        // Breaks the check digit on purpose. The last character becomes '1' if it was '0' and '0'
        // otherwise, so it always differs from the right one: a number ending in X ends in 0, and
        // one ending in 0 ends in 1. The screen must refuse it with that toast and stay open.
        type(realName, R.id.et_id_card, idNumber.substring(0, 17) + (idNumber.charAt(17) == '0' ? '1' : '0'));
        realName.findViewById(R.id.btn_submit).performClick();
        Host.run(1000);
        assertEquals("身份证号码不正确", Shown.toast());
        assertFalse(realName.isFinishing());
        // The same name with the valid number is then accepted. The screen finishes, and the
        // server reports the real-name info as done, holding that name.
        type(realName, R.id.et_id_card, idNumber);
        realName.findViewById(R.id.btn_submit).performClick();
        Host.run(1500);
        assertTrue(realName.isFinishing());
        RealNameAuthInfoResult info = StubGateway.await(AuthCloudDs.getRealNameInfo());
        assertTrue(info.isDone());
        assertEquals("李小红", info.getRealname());

        Activity agreement = next(OpenAccountAgreementActivity.class);
        // A tap with no boxes checked must only show the choose_agreement toast. All three boxes
        // are checked before the second tap.
        agreement.findViewById(R.id.tv_to_write_infomation).performClick();
        Host.run(100);
        assertEquals(app.getString(R.string.choose_agreement), Shown.toast());
        ((CheckBox) agreement.findViewById(R.id.cb_service)).setChecked(true);
        ((CheckBox) agreement.findViewById(R.id.cb_risk_warning)).setChecked(true);
        ((CheckBox) agreement.findViewById(R.id.cb_exeception_clause)).setChecked(true);
        agreement.findViewById(R.id.tv_to_write_infomation).performClick();

        // no trade password yet: it is set first, then the agreement goes on to the account kinds
        Activity tradePwd = next(SettingTradePwdActivity.class);
        // The same six digits go into both the password and the confirm field.
        type(tradePwd, R.id.et_trade_pwd, "102030");
        type(tradePwd, R.id.et_trade_pwd_confirm, "102030");
        tradePwd.findViewById(R.id.btn_confirm).performClick();
        Host.run(1000);

        Activity choose = next(OpenAccountChooseAccActivity.class);
        // Checked false before the choice, so that the later true comes from this submit and not
        // from sign-up.
        assertFalse(AuthManager.hasPid1000());
        ((CheckBox) choose.findViewById(R.id.cb_fe_senior)).setChecked(true);
        // Only cb_fe_senior is checked. After the submit, this screen, the agreement screen and
        // the pay-channel screen must all be finishing.
        choose.findViewById(R.id.btn_submit).performClick();
        Host.run(1500);

        assertTrue(choose.isFinishing());
        assertTrue(agreement.isFinishing());
        assertTrue(payCanal.isFinishing());
        assertTrue(AuthManager.hasPid1000());
        boolean listed = false;
        // Looks for an account with pid 1000 whose aid matches the aid AuthManager maps to pid
        // 1000. The |= keeps listed true once any account has matched.
        for (TradeAccountInfoModel.FeAccountInfosBean account : StubGateway.await(TradeApi.getAccountInfo2()).getFeAccountInfos()) {
            listed |= account.getPid() == 1000 && account.getAid() == AuthManager.getAidByPid(1000);
        }
        assertTrue(listed);
    }

    /**
     * The three photos are picked from the phone's gallery (its newest picture), and submit sends
     * them up and then their addresses for review; submit before all three are picked is refused.
     */
    @Test
    public void theIdCardPhotosAreSentForReview() throws Exception {
        // The status reads 99 before any photo is sent, and a full submit must change it to 2,
        // read through the same query.
        assertEquals(99, StubGateway.await(AuthCloudDs.getIdCardImgInfo()).getData().getStatus());
        // RealIdCardActivity.newIntent needs a calling activity, so a bare one is built and
        // resumed.
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Activity idCard = Host.start(RealIdCardActivity.newIntent(caller));
        // Picks the front and back photos, then taps submit while iv_id_card_hand is still
        // unpicked. Each click gets 100 ms of looper time for its result to land.
        for (int id : new int[]{R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.btn_submit}) {
            idCard.findViewById(id).performClick();
            Host.run(100);
        }
        assertEquals(app.getString(R.string.id_card_photos_required), Shown.toast());

        // Picking the third photo lets submit go through. The uploads and the address submission
        // get 2000 ms, after which the screen finishes and shows the id_card_submitted toast.
        idCard.findViewById(R.id.iv_id_card_hand).performClick();
        Host.run(100);
        idCard.findViewById(R.id.btn_submit).performClick();
        Host.run(2000);

        assertTrue(idCard.isFinishing());
        assertEquals(app.getString(R.string.id_card_submitted), Shown.toast());
        assertEquals(2, StubGateway.await(AuthCloudDs.getIdCardImgInfo()).getData().getStatus());
    }
}
