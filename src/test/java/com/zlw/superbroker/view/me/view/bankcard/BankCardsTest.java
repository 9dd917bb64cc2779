package com.zlw.superbroker.view.me.view.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseMvpActivity;
import com.zlw.superbroker.base.view.dialog.ChoiceDialogFragment;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.pay.PayRepository;
import com.zlw.superbroker.data.pay.model.authbankinfo.AuthBankInfo;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.RowTaps;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.comm.activity.browser.BankCardSessionBrowserActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bank cards of BankCardActivity: the cards the add-card page bound at the gateway listed, a
 * card's edit page opened, one deleted with a long press; and the quick-pay unbind of the card
 * info screen, after which the list reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardsTest {

    private Context app;

    @Before
    public void signIn() throws Exception {
        StubGateway.start();
        app = Host.prepare();
        String phone = "137" + (10000000 + new Random().nextInt(90000000));
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.getAccountInfos());
    }

    /** Binds a card as the add-card H5 page does: through the gateway's add-card call with the app's session. */
    private static void bindAtTheAddCardPage(String number, String bankCode) throws Exception {
        String body = "{\"uid\":" + AuthManager.getUid() + ",\"lc\":\"" + AuthManager.getLc() + "\",\"bankcards\":[{"
                + "\"bankcard\":\"" + number + "\",\"bankcode\":\"" + bankCode + "\",\"branchname\":\"天津分行\","
                + "\"province\":\"天津\",\"city\":\"河西\",\"mobile\":\"13700000000\"}]}";
        HttpURLConnection post = (HttpURLConnection) new URL(StubGateway.start().http.baseUrl() + "/all/v1/auth/bankcard").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    private BankCardActivity open() throws Exception {
        BankCardActivity screen = Robolectric.buildActivity(BankCardActivity.class, new Intent(app, BankCardActivity.class)).setup().get();
        Host.run(1500);
        return screen;
    }

    private static List<BankCardItem> shown(BankCardActivity screen) {
        return ((BankCardRecycleViewAdapter) ((RecyclerView) screen.findViewById(R.id.rv_bank_card)).getAdapter()).getData();
    }

    private static View card(BankCardActivity screen, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_bank_card);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_bank_card_item);
    }

    private static List<AuthBankInfo> atTheGateway() {
        return StubGateway.await(PayRepository.getAuthBankInfo()).getData().getBanks();
    }

    @Test
    public void theBoundCardsAreListedEditedAndOneIsDeletedWithALongPress() throws Exception {
        bindAtTheAddCardPage("6222020200112233445", "ICBC");
        bindAtTheAddCardPage("6225880112233445", "CMB");
        BankCardActivity screen = open();
        assertEquals(String.format(app.getString(R.string.bank_account), 2),
                ((TextView) screen.findViewById(R.id.tv_bank_card_title)).getText().toString());
        assertEquals(2, shown(screen).size());
        assertEquals("中国工商银行", shown(screen).get(0).getBankName());

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_bank_card);
        RowTaps.tap(list, card(screen, 1));
        Intent edit = Host.nextStarted();
        assertNotNull(edit);
        assertEquals(BankCardSessionBrowserActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(RetrofitConnection.H5.PAY_UPDATE_CARD + "?cardno=6225880112233445", edit.getStringExtra("aims_url"));

        RowTaps.longPress(list, card(screen, 0));
        ChoiceDialogFragment confirm = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChoiceDialogFragment) {
                confirm = (ChoiceDialogFragment) fragment;
            }
        }
        assertNotNull(confirm);
        confirm.getDialog().findViewById(R.id.confirm_button).performClick();
        Host.run(1500);
        assertEquals(1, atTheGateway().size());
        assertEquals("6225880112233445", atTheGateway().get(0).getBankcard());
        assertEquals(1, shown(screen).size());
        assertEquals("6225880112233445", shown(screen).get(0).getCardNo());
    }

    @Test
    public void theInfoScreenUnbindsQuickPayAndTheListReloads() throws Exception {
        bindAtTheAddCardPage("6222020200112233445", "ICBC");
        BankCardActivity list = open();
        List<BankCardItem> before = shown(list);
        assertEquals("1", atTheGateway().get(0).getFast());

        BankCardInfoActivity info = Robolectric.buildActivity(BankCardInfoActivity.class,
                new Intent(app, BankCardInfoActivity.class)).setup().get();
        Field field = BaseMvpActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        ((BankCardInfoPresenter) field.get(info)).unbindBankCard("6222020200112233445");
        Host.run(1500);
        assertTrue(info.isFinishing());
        assertEquals("0", atTheGateway().get(0).getFast());
        // the list screen behind reloads its cards
        assertNotSame(before, shown(list));
        assertEquals(1, shown(list).size());
    }
}
