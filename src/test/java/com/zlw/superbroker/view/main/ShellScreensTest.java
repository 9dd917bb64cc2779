/*
 * Each test starts the screens it needs with Host.start and checks them through two helpers. shown
 * waits for network answers and asserts the screen is resumed with a given view visible. next
 * takes the most recently started intent and checks its target class. Most tests first register a
 * new user with signIn, while the visitor and maintenance tests set up the gateway themselves.
 * Because Host.nextStarted hands back the last started intent first, the main screen test takes
 * the link's browser before the daily ad.
 */
package com.zlw.superbroker.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.comm.CommRequests;
import com.zlw.superbroker.data.comm.model.AdImageUrlModel;
import com.zlw.superbroker.live.player.launch.LiveDetailLauncher;
import com.zlw.superbroker.live.view.LiveDetailActivity;
import com.zlw.superbroker.live.view.LiveEntry;
import com.zlw.superbroker.live.view.LiveGuideActivity;
import com.zlw.superbroker.live.view.LiveListActivity;
import com.zlw.superbroker.live.view.LiveListAdapter;
import com.zlw.superbroker.live.view.LiveReliefDialogFragment;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.comm.activity.browser.BankCardSessionBrowserActivity;
import com.zlw.superbroker.view.comm.activity.browser.BrowserActivity;
import com.zlw.superbroker.view.comm.activity.browser.OpenAccountSessionBrowserActivity;
import com.zlw.superbroker.view.comm.activity.browser.SessionBrowserActivity;
import com.zlw.superbroker.view.me.view.logo.LogoActivity;
import com.zlw.superbroker.view.news.view.ServerErrorActivity;
import com.zlw.superbroker.view.news.view.advertise.AdvertiseActivity;
import com.zlw.superbroker.view.widget.MyFragmentTabHost;

import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's shell screens, each started from the intent its callers build, against the gateway
 * stand-in: the main screen with a start-page ad link and its four tabs, the daily ad, the browsers,
 * the maintenance page the splash opens, and the live screens. The splash's paths to the welcome
 * pages, login and the main screen are in StartPathsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    /** Registers a new phone number through the stand-in, as the register screen does. */
    private static Context signIn() throws Exception {
        // The gateway is started before Host.prepare, the same order every test here keeps.
        StubGateway.start();
        Context app = Host.prepare();
        // A random 11 digit number from 13710000000 to 13799999999, so repeated runs are unlikely
        // to register the same phone.
        String phone = "137" + (10000000 + new Random().nextInt(90000000));
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        return app;
    }

    /** Gives the screen time for its network answers, then checks it is resumed with the view shown. */
    private static Activity shown(Activity activity, int viewId) throws Exception {
        // The wait comes before the checks, as the screens fill from network answers.
        Host.run(1500);
        // The class name is each assertion's message, so a failure tells which screen it was.
        assertEquals(activity.getClass().getSimpleName(), Stage.RESUMED,
                ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
        View view = activity.findViewById(viewId);
        assertNotNull(activity.getClass().getSimpleName(), view);
        assertTrue(activity.getClass().getSimpleName(), view.isShown());
        return activity;
    }

    /**
     * Takes the next started intent and fails if there is none or if it targets a class other than
     * the expected one.
     */
    private static Intent next(Class<? extends Activity> expected) {
        Intent intent = Host.nextStarted();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theMainScreenOpensTheStartAdsLinkOverTheDailyAdAndShowsItsFourTabs() throws Exception {
        Context app = signIn();
        // the splash hands on the start-page ad the user tapped
        AdImageUrlModel ad = StubGateway.await(CommRequests.fetchAdUrls()).get(0);
        // The ad goes in the data extra, as the splash hands it on.
        Intent intent = new Intent(app, MainActivity.class).putExtra("data", ad);
        MainActivity main = (MainActivity) shown(Host.start(intent), R.id.main_tabhost);

        // the last started comes back first: the link's browser, started over the daily ad
        Intent link = next(BrowserActivity.class);
        Activity daily = shown(Host.start(next(AdvertiseActivity.class)), R.id.viewpager);
        // A signed-in user's daily ad has two pages; the visitor's, in the next test, has one.
        assertEquals(2, ((ViewPager) daily.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The link's browser must open the ad's URL, and its toolbar must show the ad's title.
        assertEquals(ad.getUrl(), link.getStringExtra("url"));
        Activity browser = shown(Host.start(link), R.id.webview);
        assertEquals(ad.getTitle(), ((TextView) browser.findViewById(R.id.toolbar_title)).getText().toString());

        // the user taps each tab's indicator on the bar
        TabWidget bar = ((MyFragmentTabHost) main.findViewById(R.id.main_tabhost)).getTabWidget();
        // The bar's child at a tab's ordinal is its indicator, and its fragment is tagged with the
        // tab's title, so each tab is checked for its class, resumed state and shown view.
        for (MainTab tab : MainTab.values()) {
            String title = main.getString(tab.getTitleResId());
            bar.getChildTabViewAt(tab.ordinal()).performClick();
            Host.run(500);
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(title);
            assertTrue(title, tab.getFragmentClass().isInstance(fragment));
            assertTrue(title, fragment.isResumed());
            assertTrue(title, fragment.getView().isShown());
        }
    }

    @Test
    public void aVisitorSeesTheVisitorAd() throws Exception {
        StubGateway.start();
        Context app = Host.prepare();
        // Logs in as a visitor only, with no registration.
        StubGateway.await(AuthCloudDs.visitorLogin(app));
        Activity ad = shown(Host.start(new Intent(app, AdvertiseActivity.class)), R.id.viewpager);
        assertEquals(1, ((ViewPager) ad.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void theSplashShowsTheMaintenancePage() throws Exception {
        StubGateway gateway = StubGateway.start();
        Host.prepare();
        // Maintenance for 2 * 60 * 60 * 1000 = 7,200,000 ms, two hours.
        gateway.state.setMaintenance(true, 2 * 60 * 60 * 1000L);
        try {
            Activity logo = Host.start(Host.launcherIntent());
            Host.run(3000);
            // The splash itself stays the started screen and opens the maintenance page from
            // there.
            assertEquals(LogoActivity.class, logo.getClass());
            Activity page = shown(Host.start(next(ServerErrorActivity.class)), R.id.tv_server_error_time);
            // The page must show some time text; its exact value is not checked.
            assertFalse(((TextView) page.findViewById(R.id.tv_server_error_time)).getText().toString().isEmpty());
        } finally {
            // Turned off even when a check fails, so the flag does not stay set on the gateway
            // state.
            gateway.state.setMaintenance(false, 0);
        }
    }

    @Test
    public void theBrowsersOpenTheirPages() throws Exception {
        Context app = signIn();
        // Every session browser posts the same login JSON.
        byte[] login = AuthManager.toH5LoginJson().getBytes();
        // Each intent is built as its caller builds it; the i-th must open the i-th class of
        // screens and show its title extra in the toolbar.
        Intent[] intents = {
                ActivityIntents.browserIntent(app, app.getString(R.string.novice_guide), RetrofitConnection.H5.USER_GUIDE),
                ActivityIntents.sessionBrowserIntent(app, app.getString(R.string.trade_history),
                        RetrofitConnection.H5.H5_LOGIN, RetrofitConnection.H5.HISTORY, login),
                ActivityIntents.bankCardSessionBrowserIntent(app, app.getString(R.string.add_bank_card),
                        RetrofitConnection.H5.H5_LOGIN, RetrofitConnection.H5.PAY_ADD_CARD, login),
                ActivityIntents.openAccountSessionBrowserIntent(app, app.getString(R.string.open_account),
                        RetrofitConnection.H5.H5_LOGIN, RetrofitConnection.H5.USER_REALNAME, login),
        };
        Class<?>[] screens = {BrowserActivity.class, SessionBrowserActivity.class,
                BankCardSessionBrowserActivity.class, OpenAccountSessionBrowserActivity.class};
        for (int i = 0; i < intents.length; i++) {
            Activity browser = shown(Host.start(intents[i]), R.id.webview);
            assertEquals(screens[i], browser.getClass());
            assertEquals(intents[i].getStringExtra("title"),
                    ((TextView) browser.findViewById(R.id.toolbar_title)).getText().toString());
        }
    }

    @Test
    public void theLiveListOpensAChannelsStream() throws Exception {
        Context app = signIn();
        shown(Host.start(new Intent(app, LiveGuideActivity.class)), R.id.main_layout);

        Activity list = shown(Host.start(new Intent(app, LiveListActivity.class)), R.id.rv_live);
        RecyclerView channels = (RecyclerView) list.findViewById(R.id.rv_live);
        List<LiveEntry> entries = ((LiveListAdapter) channels.getAdapter()).getData();
        // The list holds three channels: the first is on air and the third is not, as the checks
        // below rely on.
        assertEquals(3, entries.size());
        // the disclaimer comes up over the list
        LiveReliefDialogFragment disclaimer = null;
        // Scans every fragment of the list for the disclaimer dialog; if more than one matches,
        // the last is kept.
        for (Fragment fragment : ((FragmentActivity) list).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LiveReliefDialogFragment) {
                disclaimer = (LiveReliefDialogFragment) fragment;
            }
        }
        assertNotNull(disclaimer);
        assertTrue(disclaimer.getDialog().isShowing());
        assertFalse(((TextView) disclaimer.getView().findViewById(R.id.tv_relief)).getText().toString().isEmpty());

        LiveEntry live = entries.get(0);
        // Status 1 is asserted for the first entry, which is then opened as the channel on air.
        assertEquals(1, live.getStatus());

        // from the list (launch type 1): the stream of a channel on air is asked for and played
        Activity detail = shown(Host.start(LiveDetailActivity.createIntent(list, live, 1)), R.id.video_holder);
        // Both the off-air notice and the play button stay hidden while the stream plays.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_no_live).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_play).getVisibility());

        // a channel not on air shows its notice
        Activity off = shown(Host.start(LiveDetailActivity.createIntent(list, entries.get(2), 1)), R.id.video_holder);
        // The off-air notice is shown for the third channel.
        assertEquals(View.VISIBLE, off.findViewById(R.id.rl_no_live).getVisibility());

        // from the launcher of the player (launch type 2)
        new LiveDetailLauncher().openLiveDetail(list, live);
        // The launcher starts the detail screen itself, so its intent is taken with next.
        shown(Host.start(next(LiveDetailActivity.class)), R.id.video_holder);
    }
}
