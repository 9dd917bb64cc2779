package com.zlw.superbroker.view.me.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.BalanceInfoModel;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.me.view.bankcard.BankCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The account screen (AccountActivity): the ff account's own funds and what is available of them
 * as the gateway values them with a position open, and the way on to the bank cards.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFundsTest {

    @Test
    public void theFundsShowWhatThePositionLeavesAvailable() throws Exception {
        StubGateway gateway = StubGateway.start();
        Context app = Host.prepare();
        SignUp.newUser(app, "secret");
        gateway.state.openPosition(AuthManager.getUid(), gateway.state.codes("ff").get(0), "B", 2);

        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, new Intent(app, AccountActivity.class)).setup().get();
        Host.run(1500);
        BalanceInfoModel funds = StubGateway.await(TradeApi.getBalanceInfo2((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc()));
        assertEquals(String.valueOf(funds.getMycash()), ((TextView) screen.findViewById(R.id.tv_account_funds)).getText().toString());
        // the margin the two lots hold is not available (the floating profit moves with the quotes)
        double available = Double.parseDouble(((TextView) screen.findViewById(R.id.tv_have_funds)).getText().toString());
        assertTrue(available < funds.getMycash() - 1000);

        screen.findViewById(R.id.rl_bank_card_into).performClick();
        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(BankCardActivity.class.getName(), next.getComponent().getClassName());
    }
}
