/*
 * Buys one lot of EUR/USD on a new fe account and checks the lever and margin, first on the funds
 * screen and then on the gateway. Picking the third item of the lever dialog sets the lever to
 * 200. After that change the margin must halve and the ratio must equal the margin over fbal.
 */
package com.zlw.superbroker.view.trade.view.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;
import com.zlw.superbroker.testing.ForexTrader;
import com.zlw.superbroker.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The fe account's funds screen: the margin an open position holds, and the lever picked there,
 * by which the margin is held.
 */
@RunWith(RobolectricTestRunner.class)
public class ForeignFundingTest {

    @Test
    public void theMarginOfAPositionHalvesWhenTheLeverIsDoubled() throws Exception {
        ForexTrader trader = ForexTrader.signIn();
        trader.buy("EUR/USD", 1.0);
        ForeignBalanceModel.BalanceEntity before = trader.funds();
        // A new fe account starts with a lever of 100.
        assertEquals(100, before.getLever());

        Activity funds = Host.start(new Intent(trader.app, ForeignFundingActivity.class));
        Host.run(1500);
        assertEquals("100", text(funds, R.id.lever_text));
        // 1 lot of 100000 EUR over the lever of 100, at about the price of the moment
        assertEquals(before.getDeposit(), Double.parseDouble(text(funds, R.id.deposit_text).replace(",", "")), 10);

        // The lever row opens an AlertDialog, and the 300 ms run lets it be shown before it is
        // fetched as the latest dialog.
        funds.findViewById(R.id.lever_layout).performClick();
        Host.run(300);
        // Index 2 is the item that the screen then shows as 200.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Host.run(1000);
        assertEquals("200", text(funds, R.id.lever_text));

        ForeignBalanceModel.BalanceEntity after = trader.funds();
        assertEquals(200, after.getLever());
        // Within 10 of half; for example, 1 lot at 1.1 holds 110000 / 100 = 1100 at a lever of 100
        // and 550 at a lever of 200.
        assertEquals(before.getDeposit() / 2, after.getDeposit(), 10);
        // The ratio must equal the margin divided by fbal to within 0.001.
        assertEquals(after.getDeposit() / after.getFbal(), after.getRatio(), 0.001);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
