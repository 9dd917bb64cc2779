/*
 * Walks a signed-in user from the main screen's me tab to each H5 entry, and from the about screen
 * to its clause pages. For each, it checks the intent the row starts, opens the browser and checks
 * what it loads. Session pages are played through OpenAccountSessionTest.pageShown, whose post of
 * the login data leaves a cookie in the default CookieHandler. The page is then fetched over HTTP
 * with that cookie, and its rows are checked against fills and a coupon recharge seeded first. The
 * fields app and web are set at the start of the test, so the helpers only work after that.
 */
package com.zlw.superbroker.view.comm.activity.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.CouponModel;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.RowTaps;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.main.MainTab;
import com.zlw.superbroker.view.me.view.MyFacadeFragment;
import com.zlw.superbroker.view.me.view.MyFacadeItem;
import com.zlw.superbroker.view.me.view.about.AboutActivity;
import com.zlw.superbroker.view.widget.MyFragmentTabHost;

import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The H5 pages the me tab and the about screen open, at the addresses the main screen loads from
 * the gateway at start: the session pages (the browser posts the app's session to the H5 login,
 * then shows the page), and the plain pages of the guide and the clauses.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PagesTest {

    /**
     * Set by Host.prepare at the start of the test and read by the helpers to resolve title
     * strings.
     */
    private Context app;
    /**
     * Base URL of the gateway's HTTP server; every expected page address is this plus a path.
     */
    private String web;

    /**
     * Finds the me tab row whose title equals the string resource, taps it and returns the intent
     * that tap started. It fails with an AssertionError when no row has that title, and through
     * assertNotNull when the tap started nothing.
     */
    private Intent tapItem(MyFacadeFragment me, int titleRes) {
        RecyclerView grid = (RecyclerView) me.getView().findViewById(R.id.rv_info);
        List<MyFacadeItem> items = ((BaseQuickAdapter<MyFacadeItem, ?>) grid.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitle().equals(app.getString(titleRes))) {
                grid.scrollToPosition(i);
                // Lets the scroll lay out, so findViewHolderForAdapterPosition below has a bound
                // row to return instead of null.
                shadowOf(Looper.getMainLooper()).idle();
                RowTaps.tap(grid, grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rl_fe_acc_content));
                Intent next = Host.nextStarted();
                assertNotNull(app.getString(titleRes), next);
                return next;
            }
        }
        throw new AssertionError("no item " + app.getString(titleRes));
    }

    /** Checks a session page's browser, then opens it and plays its web view: the web login, then the page it goes on to, returned. */
    private String assertSessionPage(Intent intent, int titleRes, String path) throws Exception {
        assertEquals(SessionBrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(app.getString(titleRes), intent.getStringExtra("title"));
        assertEquals(web + "/api/webapi/user_login", intent.getStringExtra("url"));
        assertEquals(web + path, intent.getStringExtra("aims_url"));
        // The posted body must be the login JSON that AuthManager builds now for the signed-up
        // user.
        assertEquals(AuthManager.toH5LoginJson(), new String(intent.getByteArrayExtra("data")));
        Activity browser = Host.start(intent);
        // pageShown posts the data to the login address and hands the answer to the JavaScript
        // bridge; the browser must then have loaded the aims_url page.
        assertEquals(web + path, OpenAccountSessionTest.pageShown(browser, intent).getLastLoadedUrl());
        // This fetch goes through the default CookieHandler, so it depends on the session cookie
        // the post in pageShown left there; the body is read as UTF-8 for the content checks.
        try (InputStream in = new URL(web + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Opens a plain page's browser and checks the page it loads. */
    private void assertPlainPage(Intent intent, int titleRes, String path) throws Exception {
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        Activity browser = Host.start(intent);
        // Gives the browser time to set its title and load the page before they are read.
        Host.run(300);
        assertEquals(app.getString(titleRes), ((TextView) browser.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(web + path, shadowOf((WebView) browser.findViewById(R.id.webview)).getLastLoadedUrl());
        // Fetched with no session cookie, so a 200 shows the page needs none.
        assertEquals(200, ((HttpURLConnection) new URL(web + path).openConnection()).getResponseCode());
    }

    @Test
    public void theMeTabAndTheAboutScreenOpenTheGatewaysPages() throws Exception {
        StubGateway gateway = StubGateway.start();
        app = Host.prepare();
        web = gateway.http.baseUrl();
        // The phone is kept so the experience page can be checked for it.
        String phone = SignUp.newUser(app, "secret");
        // two fills on the ff account, and a coupon recharged into the fe account
        String code = gateway.state.codes("ff").get(0);
        // A buy of 1 and a sell of 2 of the same code give the two history rows counted below, the
        // second with a volume of 2.0.
        gateway.state.openPosition(AuthManager.getUid(), code, "B", 1);
        gateway.state.openPosition(AuthManager.getUid(), code, "S", 2);
        CouponModel coupon = StubGateway.await(AuthCloudDs.queryCoupon(1, 1, 0)).getData().get(0);
        // Recharges the first coupon into the account of pid 1002, which the movements page must
        // then list with the coupon's value.
        StubGateway.await(AuthCloudDs.useCoupon(AuthManager.getAidByPid(1002), coupon.getSeqno(), coupon.getCouponid()));
        // With these two addresses cleared, the pages below can only open at values set again
        // after the main screen starts.
        RetrofitConnection.H5.HISTORY = null;
        RetrofitConnection.H5.SERVICE_CLAUSE = null;

        MainActivity main = (MainActivity) Host.start(new Intent(app, MainActivity.class));
        Host.run(3000);
        // Drains every intent started so far, so each nextStarted after a tap returns only what
        // that tap started.
        while (Host.nextStarted() != null) {
            // the daily ad the main screen opens
        }
        MyFragmentTabHost tabs = (MyFragmentTabHost) main.findViewById(R.id.main_tabhost);
        // Tabs are tagged with their title string; the same tag finds the me fragment below.
        tabs.setCurrentTabByTag(main.getString(MainTab.ME.getTitleResId()));
        Host.run(1500);
        MyFacadeFragment me = (MyFacadeFragment) main.getSupportFragmentManager()
                .findFragmentByTag(main.getString(MainTab.ME.getTitleResId()));

        CookieHandler.setDefault(new CookieManager()); // the web view keeps the pages' cookies
        try {
            String history = assertSessionPage(tapItem(me, R.string.trade_history), R.string.trade_history, "/api/userapi/history");
            // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts the
            // matches: two rows with the code give three pieces, hence 2.
            assertEquals(2, history.split("<td>" + code + "</td>", -1).length - 1);
            assertTrue(history.contains("<td>S</td><td>2.0</td>"));
            String summary = assertSessionPage(tapItem(me, R.string.trade_gather), R.string.trade_gather, "/api/userapi/summary");
            assertTrue(summary.contains("<td>" + AuthManager.getFfAid() + "</td><td>ff</td><td>2</td>"));
            String movements = assertSessionPage(tapItem(me, R.string.out_in_money_search), R.string.out_in_money_search, "/api/userapi/crj");
            // The value is cast to double so it prints the way the page is expected to show it,
            // e.g. 100 becomes 100.0.
            assertTrue(movements.contains("<td>" + AuthManager.getAidByPid(1002) + "</td><td>代金券</td><td>" + (double) coupon.getValue() + "</td>"));
            assertTrue(assertSessionPage(tapItem(me, R.string.mm_taste), R.string.mm_taste, "/api/userapi/experience").contains(phone));
        } finally {
            // Cleared even when a check fails, so the 401 check below starts with no cookies.
            CookieHandler.setDefault(null);
        }
        // a browser without the session is refused
        assertEquals(401, ((HttpURLConnection) new URL(web + "/api/userapi/history").openConnection()).getResponseCode());
        assertPlainPage(tapItem(me, R.string.novice_guide), R.string.novice_guide, "/api/guide/index");

        Intent aboutIntent = tapItem(me, R.string.about);
        Activity about = Host.start(aboutIntent);
        assertEquals(AboutActivity.class, about.getClass());
        // The about screen's name line is the app name, a space, and the installed versionName.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals(app.getString(R.string.app_name) + " " + version,
                ((TextView) about.findViewById(R.id.tv_setting_about_name)).getText().toString());
        // Three parallel arrays: row i must open a plain page titled with string i at path i.
        int[] rows = {R.id.rl_zlw_service_clause, R.id.rl_zlw_risk_explain, R.id.rl_exeception_clause};
        int[] titles = {R.string.zlw_service_clause, R.string.zlw_risk_explain, R.string.exeception_clause};
        String[] pages = {"/broker/notice/fwtk", "/broker/notice/fxts", "/broker/notice/mztk"};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            // Each click starts one browser; the wait lets it be recorded before nextStarted takes
            // it.
            Host.run(200);
            assertPlainPage(Host.nextStarted(), titles[i], pages[i]);
        }
    }
}
