package com.zlw.superbroker.view.me.view.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.ChoiceDialogFragment;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.pay.PayRepository;
import com.zlw.superbroker.data.pay.model.authbankinfo.AuthBankInfo;
import com.zlw.superbroker.data.pay.request.AddBankCardRequest;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.RowTaps;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.comm.activity.browser.BankCardSessionBrowserActivity;
import com.zlw.superbroker.view.widget.AreaPickerDialog;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The bank cards: one added on BankCardInfoActivity (holder, number, bank, area, branch, phone),
 * a wrong number refused; listed on BankCardActivity; then changed, unbound from quick pay and
 * deleted on its info screen, the list reloading each time. And the list's own ways: a card's
 * edit page opened, one deleted with a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardsTest {

    private Context app;

    @Before
    public void signIn() throws Exception {
        StubGateway.start();
        app = Host.prepare();
        SignUp.newUser(app, "secret");
    }

    /**
     * Built with the plain intent a caller would build; the run lets the card list load before the
     * test reads it.
     */
    private BankCardActivity open() throws Exception {
        BankCardActivity screen = Robolectric.buildActivity(BankCardActivity.class, new Intent(app, BankCardActivity.class)).setup().get();
        Host.run(1500);
        return screen;
    }

    /**
     * Started through Host, with either the plain intent for adding a card or getCallingIntent for
     * an existing one.
     */
    private BankCardInfoActivity info(Intent intent) throws Exception {
        BankCardInfoActivity screen = (BankCardInfoActivity) Host.start(intent);
        Host.run(1500);
        return screen;
    }

    /**
     * Reads the adapter's data rather than its views, so rows that are not laid out still count.
     */
    private static List<BankCardItem> shown(BankCardActivity screen) {
        return ((BankCardRecycleViewAdapter) ((RecyclerView) screen.findViewById(R.id.rv_bank_card)).getAdapter()).getData();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the position
     * must be on screen.
     */
    private static View card(BankCardActivity screen, int position) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_bank_card);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_bank_card_item);
    }

    private static List<AuthBankInfo> atTheGateway() {
        return StubGateway.await(PayRepository.getAuthBankInfo()).getData().getBanks();
    }

    private static String text(BankCardInfoActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the row and picks the option at the index in the list dialog it opens. */
    private static void pick(BankCardInfoActivity screen, int rowId, int index) throws Exception {
        screen.findViewById(rowId).performClick();
        // Works on the latest alert dialog, so the row tap just before must be what opened it; the
        // index counts from zero in the dialog's items.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        Host.run(200);
    }

    /** Takes the area the picker opens on (北京 北京); the bank's branches there then load. */
    private static void pickArea(BankCardInfoActivity screen) throws Exception {
        // The positive button accepts the picker's initial choice, and the run afterwards lets the
        // branches load, so a branch pick must come after this.
        screen.findViewById(R.id.rl_bank_area).performClick();
        ((AreaPickerDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(1000);
    }

    private static void tap(BankCardInfoActivity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        Host.run(1500);
    }

    /** Confirms in the confirm dialog the screen shows. */
    private static void confirm(FragmentActivity screen) throws Exception {
        // Keeps the last ChoiceDialogFragment among the screen's fragments; the assertion fails
        // the test when there is none.
        ChoiceDialogFragment confirm = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChoiceDialogFragment) {
                confirm = (ChoiceDialogFragment) fragment;
            }
        }
        assertNotNull(confirm);
        // The button is looked up in the dialog's own view tree, not the activity's.
        confirm.getDialog().findViewById(R.id.confirm_button).performClick();
        Host.run(1500);
    }

    @Test
    public void aCardIsAddedListedChangedUnboundAndDeletedOnItsScreen() throws Exception {
        // Real-name authentication comes first, and the add screen then fills in that name as the
        // card holder.
        StubGateway.await(AuthCloudDs.realNameAuth("王小明", SignUp.idNumber()));
        BankCardActivity list = open();
        assertEquals(0, shown(list).size());

        BankCardInfoActivity add = info(new Intent(app, BankCardInfoActivity.class));
        assertEquals("王小明", text(add, R.id.tv_card_holder));
        pick(add, R.id.rl_bank_name, 4);
        assertEquals("招商银行", text(add, R.id.tv_bank_name));
        pickArea(add);
        pick(add, R.id.rl_bank_branch, 1);
        assertEquals("招商银行北京支行", text(add, R.id.tv_bank_branch));
        ((EditText) add.findViewById(R.id.et_bank_card_number)).setText("622588011223");
        ((EditText) add.findViewById(R.id.et_bank_mobile)).setText("13700000000");
        // A twelve-digit number is refused with a toast and the screen stays open; the
        // sixteen-digit number set next goes through and finishes it.
        tap(add, R.id.btn_bank_card_confirm);
        assertEquals("银行卡号格式不正确", Shown.toast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_bank_card_number)).setText("6225880112233445");
        tap(add, R.id.btn_bank_card_confirm);
        assertTrue(add.isFinishing());
        // The new card is bound with quick pay on ("1") and with the area and branch chosen above.
        AuthBankInfo bound = atTheGateway().get(0);
        assertEquals("6225880112233445", bound.getBankcard());
        assertEquals("CMB", bound.getBankcode());
        assertEquals("招商银行北京支行", bound.getBranchname());
        assertEquals("北京", bound.getProvince());
        assertEquals("1", bound.getFast());
        // the list behind reloads
        assertEquals(1, shown(list).size());
        assertEquals("招商银行", shown(list).get(0).getBankName());

        // The intent carries card number and bank name, opening the info screen for an existing
        // card, where the number field is disabled.
        Intent ofTheCard = BankCardInfoActivity.getCallingIntent(app, "6225880112233445", "招商银行");
        BankCardInfoActivity change = info(ofTheCard);
        assertFalse(change.findViewById(R.id.et_bank_card_number).isEnabled());
        pickArea(change);
        // Picks the other branch, which the gateway then reports for the same card.
        pick(change, R.id.rl_bank_branch, 0);
        tap(change, R.id.btn_bank_card_confirm);
        assertTrue(change.isFinishing());
        assertEquals("招商银行北京分行", atTheGateway().get(0).getBranchname());

        // Each step opens a fresh info screen, because a confirmed action finishes it; unbinding
        // sets fast to "0" while the card stays bound.
        tap(info(ofTheCard), R.id.btn_bank_card_unbind);
        assertEquals("0", atTheGateway().get(0).getFast());

        BankCardInfoActivity delete = info(ofTheCard);
        // Deleting asks through a confirm dialog, so the short run lets it show before confirm
        // looks for it.
        delete.findViewById(R.id.btn_bank_card_delete).performClick();
        Host.run(200);
        confirm(delete);
        assertTrue(delete.isFinishing());
        assertEquals(app.getString(R.string.delete_bank_success), Shown.toast());
        assertEquals(0, atTheGateway().size());
        // The list screen opened at the start reloads to empty after the deletion.
        assertEquals(0, shown(list).size());
    }

    @Test
    public void theListOpensACardsEditPageAndDeletesOneWithALongPress() throws Exception {
        // Both cards are seeded at the gateway directly, in this order, and the list shows them in
        // the same order.
        StubGateway.await(PayRepository.addBankCard(new AddBankCardRequest.BankcardsBean("6222020200112233445", "中国工商银行",
                "中国工商银行天津分行", "天津", "河西", "13700000000")));
        StubGateway.await(PayRepository.addBankCard(new AddBankCardRequest.BankcardsBean("6225880112233445", "招商银行",
                "招商银行天津分行", "天津", "河西", "13700000000")));
        BankCardActivity screen = open();
        // The title is the bank_account string formatted with the card count, here 2.
        assertEquals(String.format(app.getString(R.string.bank_account), 2),
                ((TextView) screen.findViewById(R.id.tv_bank_card_title)).getText().toString());
        assertEquals("中国工商银行", shown(screen).get(0).getBankName());

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_bank_card);
        // Tapping the second row opens the browser screen on the update page, with that row's card
        // number as the cardno query.
        RowTaps.tap(list, card(screen, 1));
        Intent edit = Host.nextStarted();
        assertNotNull(edit);
        assertEquals(BankCardSessionBrowserActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(RetrofitConnection.H5.PAY_UPDATE_CARD + "?cardno=6225880112233445", edit.getStringExtra("aims_url"));

        // A long press on the first row asks for confirmation; confirming deletes it, leaving only
        // the second card at the gateway and in the list.
        RowTaps.longPress(list, card(screen, 0));
        confirm(screen);
        assertEquals(1, atTheGateway().size());
        assertEquals("6225880112233445", atTheGateway().get(0).getBankcard());
        assertEquals(1, shown(screen).size());
        assertEquals("6225880112233445", shown(screen).get(0).getCardNo());
    }
}
