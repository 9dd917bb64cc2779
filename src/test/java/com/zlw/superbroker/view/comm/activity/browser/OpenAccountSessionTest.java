package com.zlw.superbroker.view.comm.activity.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.security.DigestUtil;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.openaccount.view.activity.OpenAccountActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The H5 pages of account opening for a user who has trade accounts: OpenAccountActivity opens the
 * session browser, whose web view posts the app's session to the web login; the page it gets back
 * tells the browser to go on to the real-name page, or, for a session that has ended, to close.
 * The web view of the host loads nothing: its part (posting, then handing the page's source to the
 * JavaScript bridge) is played here.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountSessionTest {

    /** What the web view shows for the post: the page's source, as the injected script reads it. */
    private static String post(String url, byte[] data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(data);
        }
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            for (int b; (b = in.read()) != -1; ) {
                page.write(b);
            }
        }
        return "<head></head><body>" + page.toString(StandardCharsets.UTF_8.name()) + "</body>";
    }

    static ShadowWebView pageShown(Activity browser, Intent intent) throws Exception {
        ShadowWebView web = shadowOf((WebView) browser.findViewById(R.id.webview));
        web.pushEntryToHistory(intent.getStringExtra("url"));
        String source = post(intent.getStringExtra("url"), intent.getByteArrayExtra("data"));
        ((SessionBrowserActivity.JavascriptBridge) web.getJavascriptInterface("local_obj")).showSource(source);
        Host.run(300);
        return web;
    }

    @Test
    public void theSessionPageGoesOnToTheRealNamePage() throws Exception {
        StubGateway gateway = StubGateway.start();
        Application app = Host.prepare();
        String phone = SignUp.newUser(app, "secret");
        // the main screen fetches the pages' addresses from the gateway
        Host.follow(Host.launcherIntent(), 2, a -> { });

        Host.start(new Intent(app, OpenAccountActivity.class));
        Host.run(1000);
        Intent intent = Host.nextStarted();
        assertEquals(OpenAccountSessionBrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(RetrofitConnection.H5.H5_LOGIN, intent.getStringExtra("url"));
        assertTrue(intent.getStringExtra("url").startsWith(gateway.http.baseUrl()));
        assertArrayEquals(AuthManager.toH5LoginJson().getBytes(), intent.getByteArrayExtra("data"));

        CookieHandler.setDefault(new CookieManager()); // the web view keeps the pages' cookies
        try {
            Activity browser = Host.start(intent);
            // a proxy's error page in place of the login answer is passed over
            ((SessionBrowserActivity.JavascriptBridge) shadowOf((WebView) browser.findViewById(R.id.webview))
                    .getJavascriptInterface("local_obj")).showSource("<head></head><body>Bad Gateway</body>");
            Host.run(300);
            assertFalse(browser.isFinishing());
            assertEquals(RetrofitConnection.H5.USER_REALNAME, pageShown(browser, intent).getLastLoadedUrl());
            assertFalse(browser.isFinishing());
            assertEquals(200, open(RetrofitConnection.H5.USER_REALNAME));

            // signed in on another device: this session is no longer the user's
            String time = String.valueOf(System.currentTimeMillis());
            gateway.state.login(phone, "secret", time, DigestUtil.digest("secret" + time + phone));
            assertEquals(401, open(RetrofitConnection.H5.USER_REALNAME));
            Activity stale = Host.start(intent);
            pageShown(stale, intent);
            assertTrue(stale.isFinishing());
        } finally {
            CookieHandler.setDefault(null);
        }
    }

    /** The web view loading a page with the cookies it keeps: the page's HTTP status. */
    private static int open(String url) throws Exception {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }
}
