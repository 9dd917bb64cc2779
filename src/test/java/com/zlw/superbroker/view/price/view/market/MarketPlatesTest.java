/*
 * Covers the market tab end to end in one Robolectric test: sign in, start the main screen and
 * record the latest quote tick of the first futures and first foreign exchange code from the data
 * hub. The test then opens the market tab through market(), reads the banners, tab titles and row
 * texts through texts() and tabs(), and drives the plate and business popups through popupRows().
 * Its steps build on each other: the plate unchecked in the popup must still be missing after the
 * tab is re-entered and after switching to foreign exchange and back. Each view check is preceded
 * by Host.run so that the loads and ticks have been handled.
 */
package com.zlw.superbroker.view.price.view.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The market tab: the banner indices and the plates' product lists from the gateway, the prices
 * following the quote ticks, the plates the user checks in the popup kept by the gateway, and the
 * switch to the foreign exchange plates and back.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketPlatesTest {

    /**
     * Set by the test before market() is called, which reads its views and fragment manager.
     */
    private MainActivity main;

    /**
     * Tapping the market tab in the main screen; the fragment in the container is cast, so this
     * fails if another tab's fragment is there.
     */
    private MarketFragment market() throws InterruptedException {
        main.findViewById(R.id.complex_layout).performClick();
        Host.run(100);
        return (MarketFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    private static List<String> texts(ViewGroup parent, int id) {
        List<String> texts = new ArrayList<>();
        // Measuring and laying out over 1080×1920 makes a RecyclerView bind the rows that fit as
        // children, so only those rows are read.
        parent.measure(0, 0);
        parent.layout(0, 0, 1080, 1920);
        for (int i = 0; i < parent.getChildCount(); i++) {
            // Each child must hold a TextView with the id, or this throws.
            texts.add(((TextView) parent.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<String> tabs(MarketFragment market) {
        TabLayout tabs = (TabLayout) market.getView().findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** The rows of the popup the latest click opened. */
    private static RecyclerView popupRows() {
        // The application shadow returns the most recently shown popup, so this must follow the
        // click that opens it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = (RecyclerView) popup.getContentView().findViewById(R.id.recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 600, 600);
        return rows;
    }

    @Test
    public void theMarketShowsTheCheckedPlatesWithLivePrices() throws Exception {
        // The "134" prefix differs from the other test classes' prefixes, so their random numbers
        // never collide with this one.
        StubGateway gateway = StubGateway.start();
        Context app = Host.prepare();
        String phone = "134" + (10000000 + new Random().nextInt(90000000));
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
        main = (MainActivity) Host.start(new Intent(app, MainActivity.class));
        Host.run(2000);
        String code = gateway.state.codes("ff").get(0);
        String feCode = gateway.state.codes("fe").get(0);
        // Atomic holders let the lambda, which needs effectively final locals, keep the last
        // matching tick. observeOn sets them on the main thread while Host.run turns the looper.
        AtomicReference<MqPriceModel> lastTick = new AtomicReference<>();
        AtomicReference<MqForeignPriceModel> lastFeTick = new AtomicReference<>();
        ((SuperBrokerApplication) app).getDataHub().toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Only ticks for the two watched codes are kept; all other events are ignored.
                    if (event instanceof MqPriceModel && code.equals(((MqPriceModel) event).getCode())) {
                        lastTick.set((MqPriceModel) event);
                    } else if (event instanceof MqForeignPriceModel && feCode.equals(((MqForeignPriceModel) event).getCode())) {
                        lastFeTick.set((MqForeignPriceModel) event);
                    }
                });

        MarketFragment market = market();
        Host.run(3000);
        List<String> banners = texts((ViewGroup) market.getView().findViewById(R.id.recyclerview), R.id.name_text);
        // There is one banner per futures code the gateway quotes, and "rb" comes first.
        assertEquals(gateway.state.codes("ff").size(), banners.size());
        assertEquals(CommCache.ProductCache.getProductName("rb"), banners.get(0));
        // Exactly two plates, in this order.
        assertEquals("[上期所, 大商所]", tabs(market).toString());

        // the first plate's list: the products of that exchange, the price of the latest tick
        ViewPager pages = (ViewPager) market.getView().findViewById(R.id.viewpager);
        ViewGroup rows = (ViewGroup) pages.getChildAt(0).findViewById(R.id.recyclerview);
        // Four-digit runs are stripped, so "rb1234" compares as "rb" whatever the digits.
        assertEquals("[rb, cu, au]", texts(rows, R.id.code_text).toString().replaceAll("\\d{4}", ""));
        Host.run(2500);
        // Fails if no tick for the first code came within the runs so far.
        assertTrue("no tick", lastTick.get() != null);
        // The expected text formats the tick's new price with the decimal places the cache holds
        // for that code.
        String expected = PriceFormatter.format(lastTick.get().getNew(), CommCache.ProductCache.getDecimalPointDigit("ff", code));
        assertEquals(expected, texts(rows, R.id.price_text).get(0));

        // unchecking the first plate in the popup leaves one tab, and the gateway keeps it
        market.getView().findViewById(R.id.more_button).performClick();
        Host.run(300);
        // Tapping the first row unchecks the first plate; the popup is then dismissed before the
        // tabs are read.
        popupRows().getChildAt(0).findViewById(R.id.item_layout).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        Host.run(1500);
        assertEquals("[大商所]", tabs(market).toString());
        // Leaving for another tab and coming back gives a fresh fragment, which reads the plates
        // again.
        main.findViewById(R.id.optional_layout).performClick();
        Host.run(1000);
        market = market();
        Host.run(2000);
        assertEquals("[大商所]", tabs(market).toString());
        // The popup's first entry must still be unchecked.
        assertFalse(market.getPlatesPopupAdapter().getEntities().get(0).isIsCheck());

        // the business popup switches to the foreign exchange indices and plates
        market.getView().findViewById(R.id.business_text).performClick();
        Host.run(300);
        // The second row picks foreign exchange.
        popupRows().getChildAt(1).performClick();
        Host.run(2500);
        banners = texts((ViewGroup) market.getView().findViewById(R.id.recyclerview), R.id.name_text);
        assertEquals(CommCache.ProductCache.getFeProduct(feCode).getCn(), banners.get(0));
        assertEquals("[外汇, 贵金属]", tabs(market).toString());
        // The plates popup button is hidden for foreign exchange.
        assertEquals(View.GONE, market.getView().findViewById(R.id.more_button).getVisibility());
        // the first foreign plate's rows show the sell price of the latest tick
        pages = (ViewPager) market.getView().findViewById(R.id.viewpager);
        rows = (ViewGroup) pages.getChildAt(0).findViewById(R.id.recyclerview);
        assertEquals(feCode, texts(rows, R.id.code_text).get(0));
        // Foreign rows show the sell price; this needs a foreign tick to have arrived, or
        // lastFeTick is null.
        assertEquals(PriceFormatter.format(lastFeTick.get().getSellPrice(), CommCache.ProductCache.getDecimalPointDigit("fe", feCode)),
                texts(rows, R.id.price_text).get(0));

        // and back to the futures plates the user checked
        market.getView().findViewById(R.id.business_text).performClick();
        Host.run(300);
        // The first row goes back to futures, and the plate unchecked earlier stays missing after
        // the switch.
        popupRows().getChildAt(0).performClick();
        Host.run(2500);
        assertEquals("[大商所]", tabs(market).toString());
    }
}
