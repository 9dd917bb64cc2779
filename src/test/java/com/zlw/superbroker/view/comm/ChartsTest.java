/*
 * Checks the chart screens of the first "ff" contract against the stub gateway for a user
 * registered and logged in before each test. signIn also subscribes to the app's data hub and
 * keeps the newest price tick for that contract in lastTick. The assertions compare the screens
 * with that tick: the last bar's close, the tape price, the handicap and the detail rows. The
 * private chart data is read by reflection through field names such as mKLineChart, kLines and
 * dataEntities, so renaming those fields breaks these tests. RecyclerViews are measured and laid
 * out by hand before their view holders are looked up.
 */
package com.zlw.superbroker.view.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.price.model.MqPriceModel;
import com.zlw.superbroker.data.price.model.PriceKLinesModel;
import com.zlw.superbroker.data.price.model.PriceTsLineModel;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.comm.kline.vertical.VerticalKLineFragment;
import com.zlw.superbroker.view.comm.kline.widget.MaIndicator;
import com.zlw.superbroker.view.comm.kline.widget.MacdChart;
import com.zlw.superbroker.view.comm.tsline.vertical.VerticalTsLineFragment;
import com.zlw.superbroker.view.main.MainActivity;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The product screens' charts of a futures contract: the K-lines of the chosen interval with their
 * moving averages, the last bar and the tape following the ticks, another interval picked from
 * the tags, the time-sharing line; and the cards of an opened product row: the handicap, the
 * five-level quotes and the tick detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    private StubGateway gateway;
    private Context app;
    private String code;
    /**
     * An AtomicReference lets the subscription's lambda replace the tick, while the field itself
     * stays final.
     */
    private final AtomicReference<MqPriceModel> lastTick = new AtomicReference<>();

    @Before
    public void signIn() throws Exception {
        gateway = StubGateway.start();
        app = Host.prepare();
        String phone = "130" + (10000000 + new Random().nextInt(90000000));
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
        // The code is the first "ff" code the gateway lists, and each test uses this same
        // contract.
        code = gateway.state.codes("ff").get(0);
        ((SuperBrokerApplication) app).getDataHub().toObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Only MqPriceModel events for this contract are kept, and each one replaces
                    // the one before, so lastTick holds the latest.
                    if (event instanceof MqPriceModel && code.equals(((MqPriceModel) event).getCode())) {
                        lastTick.set((MqPriceModel) event);
                    }
                });
    }

    /**
     * Reads the private kLines list of the page's mKLineChart by reflection; the field names must
     * match the chart's code.
     */
    private static List<PriceKLinesModel.KLinesModel> bars(Fragment page) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mKLineChart"), "kLines");
    }

    /** The page the chart pager shows, which must be the given one. */
    private static Fragment page(FragmentActivity activity, int index) {
        // The pager must already show the given index, so a tag tap that fails to switch pages
        // fails the test here.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vertical_viewpager);
        assertEquals(index, pager.getCurrentItem());
        // instantiateItem on the pager's adapter is used to get the fragment for that position.
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    private static void tapTag(FragmentActivity activity, int index) throws InterruptedException {
        RecyclerView tags = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // The RecyclerView is measured and laid out by hand so that it has view holders. The
        // height of 2000 leaves room for the later tag index 9.
        tags.measure(0, 0);
        tags.layout(0, 0, 200, 2000);
        tags.findViewHolderForAdapterPosition(index).itemView.performClick();
        Host.run(3000);
    }

    /** Starts the main screen and opens its market tab, which subscribes the quotes it lists. */
    private Fragment marketTab() throws Exception {
        MainActivity main = (MainActivity) Host.start(new Intent(app, MainActivity.class));
        Host.run(2000);
        // Clicking complex_layout opens the market tab in container_layout, and the fragment found
        // there is returned.
        main.findViewById(R.id.complex_layout).performClick();
        Host.run(3000);
        return main.getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    @Test
    public void theProductScreenDrawsTheIntervalsAndTheTimeSharingLine() throws Exception {
        // the product screen opens from the market's banner of the contract
        RecyclerView banners = (RecyclerView) marketTab().getView().findViewById(R.id.recyclerview);
        // The banner list is laid out at 1080 by 300 so that position 0 gets a view holder before
        // the click.
        banners.measure(0, 0);
        banners.layout(0, 0, 1080, 300);
        banners.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_layout).performClick();
        // The banner starts the product screen through an intent, which is taken here and started
        // by hand.
        Intent product = Host.nextStarted();
        assertEquals(code, product.getStringExtra("code"));
        FragmentActivity screen = (FragmentActivity) Host.start(product);
        Host.run(4000);

        // one-minute bars, the last one and the tape at the latest tick, MA of the settings' periods
        Fragment minutes = page(screen, 0);
        assertTrue(minutes instanceof VerticalKLineFragment);
        List<PriceKLinesModel.KLinesModel> bars = bars(minutes);
        assertTrue(bars.size() > 100);
        // Consecutive one-minute bars are 60000 ms apart, so the last two dates must differ by
        // exactly that.
        assertEquals(60_000, bars.get(bars.size() - 1).getDate() - bars.get(bars.size() - 2).getDate());
        // The last bar's close must follow the latest tick to within 1e-6.
        assertEquals(lastTick.get().getNew(), bars.get(bars.size() - 1).getClose(), 1e-6);
        assertEquals(PriceFormatter.format(lastTick.get().getNew(), 0),
                ((TextView) minutes.getView().findViewById(R.id.tv_tape_price)).getText().toString());
        // the indicators are worked out over the bars: a moving average within the closes of its
        // period, MACD bars
        Object chart = ReflectionHelpers.getField(minutes, "mKLineChart");
        MaIndicator ma = ReflectionHelpers.getField(chart, "maRenderer");
        float low = Float.MAX_VALUE;
        float high = -Float.MAX_VALUE;
        // The loop takes the last N closes, where N is the first MA period, and finds their
        // minimum and maximum. bars.size() > 100 keeps the sublist start at 0 or above while N is
        // no more than the bar count.
        for (PriceKLinesModel.KLinesModel bar : bars.subList(bars.size() - ma.getDayCounts().get(0), bars.size())) {
            low = Math.min(low, bar.getClose());
            high = Math.max(high, bar.getClose());
        }
        // An average always lies between the smallest and largest of the values averaged; for
        // example, closes of 10, 12, 11, 13 and 9 average 11, which lies between 9 and 13.
        assertTrue(ma.getLastMaValue(0) >= low && ma.getLastMaValue(0) <= high);
        assertTrue(((MacdChart) ReflectionHelpers.getField(chart, "macdRenderer")).getMacdValues().size() > 0);

        // the five-minute tag shows five-minute bars
        tapTag(screen, 1);
        bars = bars(page(screen, 1));
        // Five-minute bars are 300000 ms apart.
        assertEquals(300_000, bars.get(bars.size() - 1).getDate() - bars.get(bars.size() - 2).getDate());

        // the time-sharing line: a point for each minute of the session up to the one under way
        tapTag(screen, 9);
        Fragment timeSharing = page(screen, 9);
        assertTrue(timeSharing instanceof VerticalTsLineFragment);
        List<PriceTsLineModel.DataEntity> points = ReflectionHelpers.getField(
                ReflectionHelpers.getField(timeSharing, "mTimeTrendChart"), "dataEntities");
        // tradeTimes(code) holds "data", a list whose first element is a list whose first element
        // is the session map with openTime.
        Map<?, ?> session = (Map<?, ?>) ((List<?>) ((List<?>) gateway.state.tradeTimes(code).get("data")).get(0)).get(0);
        // Integer division counts only whole minutes since openTime; for example, 125 minutes and
        // 30 seconds gives 125.
        long sessionMinutes = (System.currentTimeMillis() - (Long) session.get("openTime")) / 60_000;
        // A delta of 1 accepts one point more or fewer than sessionMinutes, which covers the
        // minute under way.
        assertEquals(sessionMinutes, points.size(), 1);
    }

    @Test
    public void anOpenedProductRowShowsTheHandicapTheFiveLevelsAndTheTickDetail() throws Exception {
        Fragment market = marketTab();
        RecyclerView products = (RecyclerView) ((ViewPager) market.getView().findViewById(R.id.viewpager))
                .getChildAt(0).findViewById(R.id.recyclerview);
        products.measure(0, 0);
        products.layout(0, 0, 1080, 3000);
        // Clicking the first product row opens it, and its cards are then expected at adapter
        // position 1.
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.run(1000);
        // A second layout is needed after the click so that the newly opened row gets a view
        // holder.
        products.measure(0, 0);
        products.layout(0, 0, 1080, 3000);
        // the row's cards: K-line, time-sharing, handicap, five levels, detail
        ViewPager cards = (ViewPager) products.findViewHolderForAdapterPosition(1).itemView.findViewById(300001);
        // The opened row is expected to have five cards.
        assertEquals(5, cards.getAdapter().getCount());

        cards.setCurrentItem(2);
        Host.run(3000);
        // Yesterday's close on the handicap card must be the tick's YSettle, formatted the same
        // way the screen formats it.
        assertEquals(PriceFormatter.format(lastTick.get().getYSettle(), 0),
                ((TextView) cards.findViewById(R.id.yesterday_close_text)).getText().toString());
        double high = Double.parseDouble(((TextView) cards.findViewById(R.id.highest_text)).getText().toString());
        double low = Double.parseDouble(((TextView) cards.findViewById(R.id.lowest_text)).getText().toString());
        // The message shows both values if the check fails.
        assertTrue(low + " <= " + high, low <= high);

        cards.setCurrentItem(3);
        Host.run(3000);
        double bid1 = Double.parseDouble(((TextView) cards.findViewById(R.id.bid_price_text1)).getText().toString());
        double ask1 = Double.parseDouble(((TextView) cards.findViewById(R.id.ask_price_text1)).getText().toString());
        // On the five-level card, the best bid must be below the best ask.
        assertTrue(bid1 + " < " + ask1, bid1 < ask1);

        cards.setCurrentItem(4);
        Host.run(3000);
        RecyclerView detail = (RecyclerView) cards.findViewById(R.id.recyclerview);
        // The detail list is laid out at 1080 by 1920 so that its first rows get view holders.
        detail.measure(0, 0);
        detail.layout(0, 0, 1080, 1920);
        // the header, then the ticks newest first
        assertTrue(detail.getAdapter().getItemCount() >= 3);
        // Position 1 holds the newest tick, and its price must match the latest tick in lastTick.
        String newest = ((TextView) detail.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.price_text))
                .getText().toString();
        assertEquals(PriceFormatter.format(lastTick.get().getNew(), 0), newest);
    }
}
