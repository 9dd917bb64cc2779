package com.zlw.superbroker.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.trade.TradeApi;
import com.zlw.superbroker.data.trade.model.ForeignBalanceModel;
import com.zlw.superbroker.data.trade.model.ForeignPendingModel;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.price.model.BusinessPlateModel;
import com.zlw.superbroker.data.trade.mqtt.ForeignMqttTradeService;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.userpwd.view.fragment.InputTradePwdDialogFragment;
import com.zlw.superbroker.view.comm.adapter.PlatePopupWindowAdapter;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.main.MainTab;
import com.zlw.superbroker.view.widget.MyFragmentTabHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A new user ready to trade foreign exchange, got there as the app does: signed up and logged in,
 * the trade password set on the SettingTradePwd screen, the main screen up on the phone's network
 * with its phone-state service, which connects the fe account's trade MQ (ForeignMqttTradeService
 * subscribed to "FX" + aid). Reads the account's positions, orders and funds back from the
 * gateway stand-in as the trade tab loads them.
 */
public final class ForexTrader {

    public static final String TRADE_PASSWORD = "246810";

    public final StubGateway gateway;
    public final Context app;
    public final MainActivity main;
    /** The main screen's lifecycle, as the system drives it. */
    public final ActivityController<MainActivity> screen;

    private ForexTrader(StubGateway gateway, Context app, ActivityController<MainActivity> screen) {
        this.gateway = gateway;
        this.app = app;
        this.main = screen.get();
        this.screen = screen;
    }

    public static ForexTrader signIn() throws Exception {
        StubGateway gateway = StubGateway.start();
        Context app = Host.prepare();
        SignUp.newTrader(app, TRADE_PASSWORD);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.run(1500);
        for (int i = 0; i < 50 && !connected(app); i++) {
            Host.run(100);
        }
        if (!connected(app)) {
            throw new AssertionError("the fe trade MQ did not connect");
        }
        Host.run(500);
        return new ForexTrader(gateway, app, main);
    }

    private static boolean connected(Context app) {
        List<ForeignMqttTradeService> services =
                new ArrayList<>(((SuperBrokerApplication) app).getForeignTradeServices().values());
        return !services.isEmpty() && services.get(0).getStatus() == 1;
    }

    /**
     * The main screen's trade tab on the fe account orders go to, picked from the tab's account
     * list (its switch button) as the user does; the tab opens on the ff account.
     */
    public void tradeTab() throws InterruptedException {
        ((MyFragmentTabHost) main.findViewById(R.id.main_tabhost)).getTabWidget()
                .getChildTabViewAt(MainTab.TRADE.ordinal()).performClick();
        Host.run(1500);
        main.findViewById(R.id.trade_user_button).performClick();
        Host.run(300);
        RecyclerView plates = (RecyclerView) shadowOf((Application) app).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recyclerview);
        List<BusinessPlateModel> list = ((PlatePopupWindowAdapter) plates.getAdapter()).getPlates();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAid() == aid()) {
                plates.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_layout).performClick();
            }
        }
        Host.run(1500);
    }

    /** The fe account orders go to. */
    public int aid() {
        return AppConfig.currentAid;
    }

    /** Answers the trade password dialog the screen shows, as the user types it in. */
    public static void enterTradePassword(FragmentActivity activity) throws InterruptedException {
        InputTradePwdDialogFragment dialog = find(activity.getSupportFragmentManager(), InputTradePwdDialogFragment.class);
        if (dialog == null) {
            throw new AssertionError("no trade password dialog");
        }
        ((EditText) dialog.getDialog().findViewById(R.id.et_trade_pwd)).setText(TRADE_PASSWORD);
        dialog.getDialog().findViewById(R.id.confirm_button).performClick();
        Host.run(1000);
    }

    /** A fragment of the class among those of the manager and their children, or null. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> cls) {
        List<Fragment> fragments = manager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (cls.isInstance(fragment)) {
                    return cls.cast(fragment);
                }
                if (fragment != null && fragment.getHost() != null) {
                    T child = find(fragment.getChildFragmentManager(), cls);
                    if (child != null) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    /** The bid of an fe symbol now: the price a bought position closes at. */
    @SuppressWarnings("unchecked")
    public double bid(String code) {
        Map<String, Object> ticks = gateway.state.lastTicks(Collections.singletonList(code));
        return (Double) ((List<Map<String, Object>>) ticks.get("data")).get(0).get("sellPrice");
    }

    /** Opens a position as the order screens send a market order. */
    public void buy(String code, double lots) throws InterruptedException {
        StubGateway.await(TradeApi.foreignOrder2(aid(), code, "B", "market", lots, 0, 0, 0, 0));
        Host.run(500);
    }

    public List<ForeignPositionModel> positions() {
        return StubGateway.await(TradeApi.getForeignPosition((int) AuthManager.getUid(), aid(), AuthManager.getLc())).getData();
    }

    public List<ForeignPendingModel> pending() {
        return StubGateway.await(TradeApi.getForeignPending((int) AuthManager.getUid(), aid(), AuthManager.getLc())).getData();
    }

    public ForeignBalanceModel.BalanceEntity funds() {
        return StubGateway.await(TradeApi.getForeignBalance((int) AuthManager.getUid(), aid(), AuthManager.getLc())).getData();
    }
}
