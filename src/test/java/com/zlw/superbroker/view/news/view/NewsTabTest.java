/*
 * Checks that the news tab's web view loads the gateway's news page and that the page is real
 * content. The main screen is started with the H5 news address cleared, so the address must come
 * from what the main screen loads at start. The test then fetches the page over HTTP, follows its
 * first link, and checks the article's text.
 */
package com.zlw.superbroker.view.news.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.main.MainTab;
import com.zlw.superbroker.view.widget.MyFragmentTabHost;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The news tab of the main screen shows the gateway's news page, whose address the main screen
 * loads with the other H5 addresses when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    @Test
    public void theNewsTabShowsTheGatewaysNewsPage() throws Exception {
        StubGateway gateway = StubGateway.start();
        Context app = Host.prepare();
        // Eleven digits: 137 followed by a random eight-digit number.
        String phone = "137" + (10000000 + new Random().nextInt(90000000));
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
        // Cleared so a value left from an earlier test cannot pass the check below; only the main
        // screen's start-up load can set it.
        RetrofitConnection.H5.NEWS_URL = null;

        MainActivity main = (MainActivity) Host.start(new Intent(app, MainActivity.class));
        // 3000 ms lets the main screen finish loading the H5 addresses from the gateway.
        Host.run(3000);
        String news = main.getString(MainTab.NEWS.getTitleResId());
        ((MyFragmentTabHost) main.findViewById(R.id.main_tabhost)).setCurrentTabByTag(news);
        Host.run(500);
        NewsFacadeFragment tab = (NewsFacadeFragment) main.getSupportFragmentManager().findFragmentByTag(news);
        WebView page = (WebView) tab.getView().findViewById(R.id.webview);
        // The shadow gives the last address the web view was asked to load; nothing is rendered.
        assertEquals(gateway.http.baseUrl() + "/api/ui_finance/index", shadowOf(page).getLastLoadedUrl());

        // the page the web view loads, and the first article it links
        String index = new String(read(shadowOf(page).getLastLoadedUrl()), StandardCharsets.UTF_8);
        // Takes the first href on the page; a page without any link fails the next assert.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(index);
        assertTrue(link.find());
        // The link is relative, so it is joined to the gateway's base address.
        String article = new String(read(gateway.http.baseUrl() + link.group(1)), StandardCharsets.UTF_8);
        // The article text is the failure message, so a failure shows what the page held.
        assertTrue(article, article.contains("last: "));
    }

    /**
     * Reads the whole response body at that address into memory.
     */
    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
