package com.zlw.superbroker.testing;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TabHost;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.mqtt.MqttTradeService;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.main.MainTab;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user ready to trade futures, got there as the app does: signed up and logged in, the trade
 * password set on the SettingTradePwd screen, the main screen up on the phone's network with its
 * phone-state service, which connects the trade MQ of the ff account.
 */
public final class FuturesTrader {

    public static final String TRADE_PASSWORD = "135790";

    public final StubGateway gateway;
    public final Context app;
    public final MainActivity main;

    private FuturesTrader(StubGateway gateway, Context app, MainActivity main) {
        this.gateway = gateway;
        this.app = app;
        this.main = main;
    }

    public static FuturesTrader signIn() throws Exception {
        StubGateway gateway = StubGateway.start();
        Context app = Host.prepare();
        SignUp.newTrader(app, TRADE_PASSWORD);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.run(1500);
        MqttTradeService trade = ((SuperBrokerApplication) app).getTradeService();
        for (int i = 0; i < 50 && trade.getStatus() != 1; i++) {
            Host.run(100);
        }
        Host.run(500);
        return new FuturesTrader(gateway, app, main);
    }

    /** The instrument code the stand-in quotes for a futures product. */
    public String code(String product) {
        for (String code : gateway.state.codes("ff")) {
            if (FormatUtils.removeLastFour(code).equals(product)) {
                return code;
            }
        }
        throw new AssertionError(product);
    }

    /** The last price the stand-in quotes for an instrument. */
    public double last(String code) {
        return ((Number) gateway.state.handicap(code).get("newPrice")).doubleValue();
    }

    /** An order sent through the data layer as the order screens send it (ordtp "1" market, "2" limit). */
    public void order(String code, String side, String type, int volume, double price) throws InterruptedException {
        StubGateway.await(TradeApi.placeOrder((int) AuthManager.getUid(), AuthManager.getFfAid(), AuthManager.getLc(),
                FormatUtils.removeLastFour(code), code, side, type, volume, price));
        Host.run(1000);
    }

    /** The fragment of a kind an activity shows, e.g. one page of the order screen. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> kind) {
        for (Fragment shown : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(shown)) {
                return kind.cast(shown);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /**
     * The trade tab's futures page of a kind (PositionFragment, PendingFragment, EntrustFragment,
     * TransactionFragment), shown as the user taps the tab and the page.
     */
    public <T extends Fragment> T tradePage(Class<T> page) throws InterruptedException {
        String title = main.getString(MainTab.TRADE.getTitleResId());
        ((TabHost) main.findViewById(R.id.main_tabhost)).setCurrentTabByTag(title);
        Host.run(500);
        Fragment trade = main.getSupportFragmentManager().findFragmentByTag(title);
        ViewPager pages = (ViewPager) trade.getView().findViewById(R.id.viewpager);
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i);
            Host.run(300);
            for (Fragment shown : trade.getChildFragmentManager().getFragments()) {
                if (page.isInstance(shown) && shown.isResumed() && shown.getUserVisibleHint()) {
                    return page.cast(shown);
                }
            }
        }
        throw new AssertionError("no " + page.getSimpleName() + " on the trade tab");
    }

    /** Types the trade password into the dialog that asks for it, and confirms. */
    public static void enterTradePassword() throws InterruptedException {
        Host.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_trade_pwd)).setText(TRADE_PASSWORD);
        confirm();
    }

    /** Taps the confirm button of the dialog on screen (an order, condition or stop confirmation). */
    public static void confirm() throws InterruptedException {
        Host.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog to confirm");
        }
        dialog.findViewById(R.id.confirm_button).performClick();
        Host.run(1500);
    }
}
