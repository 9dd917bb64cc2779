package com.zlw.superbroker.view.price.view.optional;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.OptionalModel;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.event.LoginOutEvent;
import com.zlw.superbroker.view.comm.kline.card.KLineCardFragment;
import com.zlw.superbroker.view.comm.tsline.card.TsLineCardFragment;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.price.view.optional.adapter.OptionalRecyclerAdapter;
import com.zlw.superbroker.view.price.view.search.SearchActivity;

import java.time.Duration;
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
 * following the quote ticks, set on top in edit mode, swiped away, several deleted in edit mode,
 * each change kept by the gateway, so the list comes back the same on the next start and after
 * signing in again; the hearts of a search result's cards follow the watchlist and change it.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {

    private Context app;
    private MainActivity main;
    private OptionalFragment optional;
    /** The quote ticks the app has handled. */
    private int ticks;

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

    /**
     * A finger's swipe of a row to the left, across most of the screen, right after a burst of
     * quote ticks, with the main thread running its frames until the row is gone: a tick on the row
     * before that gives it a new binding and drops the swipe.
     */
    private void swipeLeft(int row) throws InterruptedException {
        for (int seen = ticks; ticks == seen; ) {
            Host.run(100);
        }
        RecyclerView rows = rows();
        View item = rows.findViewHolderForAdapterPosition(row).itemView;
        float y = (item.getTop() + item.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int i = 1; i <= 10; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, 1000 - 90 * i, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Host.run(1500);
    }

    /** A finger's long press on a row, then a drag down over the next row. */
    private void dragDown(int row) throws InterruptedException {
        RecyclerView rows = rows();
        View item = rows.findViewHolderForAdapterPosition(row).itemView;
        float y = (item.getTop() + item.getBottom()) / 2f;
        float next = rows.findViewHolderForAdapterPosition(row + 1).itemView.getBottom();
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 500, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        long now = SystemClock.uptimeMillis();
        for (int i = 1; i <= 10; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(down, now + 20 * i, MotionEvent.ACTION_MOVE, 500, y + (next - y) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, now + 220, MotionEvent.ACTION_UP, 500, next, 0));
        Host.run(1000);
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

    /** Opens the search screen and types the word; the results are laid out. */
    private Activity search(String word) throws Exception {
        Activity search = Host.start(new Intent(app, SearchActivity.class));
        EditText edit = (EditText) search.findViewById(R.id.search_edit);
        edit.requestFocus();
        shadowOf(search).setCurrentFocus(edit);
        edit.setText(word);
        Host.run(1500);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recyclerview);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        return search;
    }

    /** Taps the heart of the first search result. */
    private static void tapResultHeart(Activity search) throws InterruptedException {
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recyclerview);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.heart_button).performClick();
        Host.run(1000);
    }

    /** Types the word on the search screen and taps the heart of the first result. */
    private void addFromSearch(String word) throws Exception {
        Activity search = search(word);
        tapResultHeart(search);
        search.finish();
        Host.run(300);
    }

    /** The heart on the card (K-line or time-sharing) of the search screen's expanded result. */
    private static View cardHeart(Activity search, Class<? extends Fragment> card) {
        for (Fragment fragment : ((FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            if (card.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.heart_image);
            }
        }
        return null;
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
        String au = gateway.state.codes("ff").get(2);
        String eurusd = gateway.state.codes("fe").get(0);
        startMain();
        Map<String, Double> lastPrices = new HashMap<>();
        ((SuperBrokerApplication) app).getDataHub().toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (event instanceof MqPriceModel) {
                        ticks++;
                        lastPrices.put(((MqPriceModel) event).getCode(), (double) ((MqPriceModel) event).getNew());
                    } else if (event instanceof MqForeignPriceModel) {
                        ticks++;
                        lastPrices.put(((MqForeignPriceModel) event).getCode(), ((MqForeignPriceModel) event).getSellPrice());
                    }
                });

        addFromSearch("rb");
        addFromSearch("EUR");
        addFromSearch("cu");
        addFromSearch("au");
        assertEquals(Arrays.asList(rb, eurusd, cu, au), shownCodes());
        Host.run(2500);
        for (OptionalModel model : shown()) {
            assertEquals(model.getCode(), lastPrices.get(model.getCode()), model.getNewPrice(), 1e-9);
        }

        // edit mode: the last one set on top
        click(R.id.edit_img);
        clickInRow(4, R.id.set_top_img);
        // the header row stays in place when dragged
        dragDown(0);
        click(R.id.edit_img);
        assertEquals(Arrays.asList(au, rb, eurusd, cu), shownCodes());

        // a swipe deletes at once
        swipeLeft(1);
        assertEquals(Arrays.asList(rb, eurusd, cu), shownCodes());

        // edit mode: the first two selected and deleted
        click(R.id.edit_img);
        clickInRow(1, R.id.checkbox);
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
        assertEquals(Arrays.asList(cu), shownCodes());

        // the same after a restart, and after logging out and signing in again
        startMain();
        assertEquals(Arrays.asList(cu), shownCodes());
        ((SuperBrokerApplication) app).getDataHub().post(new LoginOutEvent());
        Host.run(500);
        main.finish();
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
        startMain();
        assertEquals(Arrays.asList(cu), shownCodes());

        // the single result's cards: their hearts show cu is in the watchlist, follow the result's
        // heart taking it out, and then put it back
        Activity search = search("cu");
        Host.run(1500);
        assertEquals(true, cardHeart(search, TsLineCardFragment.class).isSelected());
        tapResultHeart(search);
        assertEquals(false, cardHeart(search, KLineCardFragment.class).isSelected());
        cardHeart(search, KLineCardFragment.class).performClick();
        Host.run(1000);
        assertEquals(true, cardHeart(search, KLineCardFragment.class).isSelected());
        tapResultHeart(search);
        ((ViewPager) search.findViewById(200001)).setCurrentItem(1);
        Host.run(300);
        assertEquals(false, cardHeart(search, TsLineCardFragment.class).isSelected());
        cardHeart(search, TsLineCardFragment.class).performClick();
        Host.run(1000);
        assertEquals(true, cardHeart(search, TsLineCardFragment.class).isSelected());
        search.finish();
        startMain();
        assertEquals(Arrays.asList(cu), shownCodes());
    }
}
