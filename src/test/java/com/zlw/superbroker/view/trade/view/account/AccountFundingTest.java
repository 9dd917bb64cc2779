/*
 * Tests the credit line on the futures funds screen. Before each test a futures trader signs in
 * and the funds screen is started. addCredit then opens the credit dialog, types the amount with
 * no decimals and confirms it. With a starting balance B, a request of 2B is within the 5.5B
 * limit, so the credit shows 2B and the total shows 3B. A request of 6B is refused and the credit
 * stays at zero.
 */
package com.zlw.superbroker.view.trade.view.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.testing.FuturesTrader;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.GatewayState;

/**
 * The funds screen's credit line, changed in its credit dialog: credit within the limit (5.5
 * times the own funds) is granted and shown; more is refused with the gateway's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFundingTest {

    /**
     * Set by openFunds before every test and used both by addCredit and by the assertions.
     */
    private Activity funds;

    @Before
    public void openFunds() throws Exception {
        FuturesTrader trader = FuturesTrader.signIn();
        funds = Host.start(new Intent(trader.app, AccountFundingActivity.class));
        // Lets the screen's loads answer before the credit row is tapped.
        Host.run(1500);
    }

    /** Asks for credit in the dialog the credit row opens. */
    private void addCredit(double amount) throws InterruptedException {
        funds.findViewById(R.id.credit_funds_layout).performClick();
        // The dialog is fetched as the latest one only after the run, so it must be the dialog the
        // tap opened.
        Host.run(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.add_credit_money_edit)).setText(PriceFormatter.format(amount, 0));
        FuturesTrader.confirm();
    }

    @Test
    public void creditWithinTheLimitIsGrantedAndShown() throws Exception {
        // 2B is below the limit of 5.5B, so the credit is granted.
        addCredit(GatewayState.FF_START_BALANCE * 2);

        assertEquals(funds.getString(R.string.add_credit_success), Shown.toast());
        assertEquals(PriceFormatter.format(GatewayState.FF_START_BALANCE * 2, 2),
                ((TextView) funds.findViewById(R.id.credit_funds_text)).getText().toString());
        // 3B is the own funds B plus the granted credit 2B.
        assertEquals(PriceFormatter.format(GatewayState.FF_START_BALANCE * 3, 2),
                ((TextView) funds.findViewById(R.id.right_text)).getText().toString());
    }

    @Test
    public void creditBeyondTheLimitIsRefused() throws Exception {
        // 6B is above 5.5B, so the credit is refused.
        addCredit(GatewayState.FF_START_BALANCE * 6);

        assertEquals("超过可授信额度", Shown.toast());
        // After the refusal the shown credit is still zero.
        assertEquals(PriceFormatter.format(0, 2), ((TextView) funds.findViewById(R.id.credit_funds_text)).getText().toString());
    }
}
