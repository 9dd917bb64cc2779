package com.zlw.superbroker.view.price.view.optional;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.OptionalModel;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.price.view.optional.adapter.OptionalRecyclerAdapter;
import com.zlw.superbroker.view.price.view.search.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The watchlist (the quote tab's optionals): products added from the search screen, their prices
 * following the quote ticks, set on top and deleted in edit mode, swiped away, each change kept
 * by the gateway, so the list comes back the same on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {

    private Context app;
    private MainActivity main;
    private OptionalFragment optional;

    private void startMain() throws Exception {
        main = (MainActivity) Host.start(new Intent(app, MainActivity.class));
        Host.run(2000);
        optional = (OptionalFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    private RecyclerView rows() {
        RecyclerView rows = (RecyclerView) optional.getView().findViewById(R.id.recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private void click(int viewId) throws InterruptedException {
        optional.getView().findViewById(viewId).performClick();
        Host.run(300);
    }

    /** Taps a view of a row: the header is row 0. */
    private void clickInRow(int row, int viewId) throws InterruptedException {
        rows().findViewHolderForAdapterPosition(row).itemView.findViewById(viewId).performClick();
        Host.run(300);
    }

    private List<OptionalModel> shown() {
        return ((OptionalRecyclerAdapter) rows().getAdapter()).getList();
    }

    private List<String> shownCodes() {
        List<String> codes = new ArrayList<>();
        for (OptionalModel model : shown()) {
            codes.add(model.getCode());
        }
        return codes;
    }

    /** Types the word on the search screen and taps the heart of the first result. */
    private void addFromSearch(String word) throws Exception {
        Activity search = Host.start(new Intent(app, SearchActivity.class));
        EditText edit = (EditText) search.findViewById(R.id.search_edit);
        edit.requestFocus();
        shadowOf(search).setCurrentFocus(edit);
        edit.setText(word);
        Host.run(1500);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recyclerview);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.heart_button).performClick();
        Host.run(1000);
        search.finish();
        Host.run(300);
    }

    @Test
    public void theWatchlistKeepsItsProductsOrderAndLivePrices() throws Exception {
        StubGateway gateway = StubGateway.start();
        app = Host.prepare();
        String phone = "133" + (10000000 + new Random().nextInt(90000000));
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
        String rb = gateway.state.codes("ff").get(0);
        String cu = gateway.state.codes("ff").get(1);
        String eurusd = gateway.state.codes("fe").get(0);
        startMain();
        // the phone-state service connects the quote feed when the app comes to the front
        ((SuperBrokerApplication) app).getPriceService().reconnect();
        Map<String, Double> lastPrices = new HashMap<>();
        ((SuperBrokerApplication) app).getDataHub().toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof MqPriceModel) {
                        lastPrices.put(((MqPriceModel) event).getCode(), (double) ((MqPriceModel) event).getNew());
                    } else if (event instanceof MqForeignPriceModel) {
                        lastPrices.put(((MqForeignPriceModel) event).getCode(), ((MqForeignPriceModel) event).getSellPrice());
                    }
                });

        addFromSearch("rb");
        addFromSearch("EUR");
        addFromSearch("cu");
        assertEquals(Arrays.asList(rb, eurusd, cu), shownCodes());
        Host.run(2500);
        for (OptionalModel model : shown()) {
            assertEquals(model.getCode(), lastPrices.get(model.getCode()), model.getNewPrice(), 1e-9);
        }

        // edit mode: the last one set on top, then the first selected and deleted
        click(R.id.edit_img);
        clickInRow(3, R.id.set_top_img);
        click(R.id.edit_img);
        assertEquals(Arrays.asList(cu, rb, eurusd), shownCodes());
        click(R.id.edit_img);
        clickInRow(2, R.id.checkbox);
        click(R.id.delete_text);
        DialogFragment confirm = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                confirm = (DialogFragment) fragment;
            }
        }
        confirm.getDialog().findViewById(R.id.confirm_button).performClick();
        Host.run(1500);
        assertEquals(Arrays.asList(cu, eurusd), shownCodes());

        // a swipe deletes at once
        optional.onItemSwiped(shown().get(0));
        Host.run(1500);

        startMain();
        assertEquals(Arrays.asList(eurusd), shownCodes());
    }
}
