/*
 * Tests the trade account list of a newly signed-up user against the stub gateway under
 * Robolectric. Rows are found through the RecyclerView's view holders and tapped with RowTaps.
 * Results are checked on the list, in toasts, in the gateway's account info, and in the intent the
 * screen starts next. One test changes the fe lever through its picker. The other shows that money
 * in first needs a pay password to be set, then asks for it before opening the pay page.
 */
package com.zlw.superbroker.view.me.view.tradeaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.pay.PayRepository;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.RowTaps;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.userpwd.view.activity.SetPayPwdActivity;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputPayPwdDialogFragment;
import com.zlw.superbroker.view.comm.activity.browser.BankCardSessionBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The trade account list (TradeAccountActivity) of a new user: the ff account and the standard fe
 * account with the funds the gateway keeps, the fe account's lever changed through its picker, and
 * money in or out behind the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeAccountsTest {

    /**
     * Set before each test; string lookups go through it.
     */
    private Context app;

    /**
     * Each test gets its own gateway and new user, so the lever change and the pay password of one
     * test are not seen by the other.
     */
    @Before
    public void signIn() throws Exception {
        StubGateway.start();
        app = Host.prepare();
        SignUp.newUser(app, "secret");
    }

    /**
     * Builds the list directly; the 1500 ms run lets the accounts load from the gateway before any
     * row is read.
     */
    private TradeAccountActivity open() throws Exception {
        TradeAccountActivity screen = Robolectric.buildActivity(TradeAccountActivity.class,
                new Intent(app, TradeAccountActivity.class)).setup().get();
        Host.run(1500);
        return screen;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this works
     * only for rows that are on screen.
     */
    private static View row(TradeAccountActivity screen, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_trade_acc);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads a TextView inside a row as a plain string.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theAccountsShowTheirFundsAndTheFeLeverChangesThroughItsPicker() throws Exception {
        TradeAccountActivity screen = open();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_trade_acc);
        // the ff and the standard fe account, then the tiles to open a mini and a senior account
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 0 is the ff account, with a balance of 100000.00 for a new user.
        assertEquals("100000.00", text(row(screen, 0), R.id.tv_balance));
        View fe = row(screen, 1);
        assertEquals(app.getString(R.string.fe_standard), text(fe, R.id.tv_trade_acc_title));
        assertEquals("10000.00", text(fe, R.id.tv_balance));
        // A new fe standard account starts with a lever of 100.
        assertEquals("100", text(fe, R.id.tv_now_lever_content));

        RowTaps.tap(list, fe.findViewById(R.id.iv_trade_acc_edit));
        // Item 2 of the lever picker is 200, which the checks below read on the row and on the
        // gateway.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Host.run(1500);
        assertEquals(app.getString(R.string.update_lever_success), ShadowToast.getTextOfLatestToast());
        // The row is looked up again, because the list may bind a new view after the update.
        assertEquals("200", text(row(screen, 1), R.id.tv_now_lever_content));
        // The gateway's first fe account holds the new lever, so the change was sent and not only
        // shown.
        assertEquals(200, StubGateway.await(TradeApi.getAccountInfo2()).getFeAccountInfos().get(0).getLever());
    }

    @Test
    public void moneyInOrOutAsksForThePayPasswordFirst() throws Exception {
        TradeAccountActivity screen = open();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_trade_acc);
        // the fe row opens its in/out panel when tapped
        RowTaps.tap(list, row(screen, 1));
        Host.run(200);
        // The in/out panel belongs to the fe row; it must be shown before its money-in button can
        // be tapped.
        View moneyIn = row(screen, 1).findViewById(R.id.ll_in_money);
        assertTrue(moneyIn.isShown());

        // without a pay password, it is to be set first
        RowTaps.tap(list, moneyIn);
        Host.run(1500);
        // With no pay password, tapping money in starts SetPayPwdActivity.
        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(SetPayPwdActivity.class.getName(), next.getComponent().getClassName());

        // with one, the password is asked and the pay page opens for the standard account
        StubGateway.await(PayRepository.addPayPwd("135790"));
        RowTaps.tap(list, moneyIn);
        Host.run(1500);
        InputPayPwdDialogFragment dialog = null;
        // The password dialog is a fragment, so it is found among the screen's fragments; the last
        // match is kept.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InputPayPwdDialogFragment) {
                dialog = (InputPayPwdDialogFragment) fragment;
            }
        }
        assertNotNull(dialog);
        ((EditText) dialog.getView().findViewById(R.id.et_pay_pwd)).setText("135790");
        // The 1500 ms run after confirm lets the password check with the gateway finish before the
        // next started screen is read.
        dialog.getView().findViewById(R.id.confirm_button).performClick();
        Host.run(1500);
        next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(BankCardSessionBrowserActivity.class.getName(), next.getComponent().getClassName());
        // The pay page address is taken from the intent's aims_url extra, with ac=bz added.
        assertEquals(RetrofitConnection.H5.PAY_MONEY + "?ac=bz", next.getStringExtra("aims_url"));
        // The data extra holds the login JSON as bytes, so it is turned back into a string to
        // compare.
        assertEquals(AuthManager.toH5LoginJson(), new String(next.getByteArrayExtra("data")));
    }
}
