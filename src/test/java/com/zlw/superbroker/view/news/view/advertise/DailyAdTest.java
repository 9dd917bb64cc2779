/*
 * Checks the daily ad screen against the stub gateway: the pager holds the gateway's two ad pages,
 * tapping the second page starts the browser with that page's title and address, and the close
 * button finishes the screen. A user is registered and logged in first, and the screen is built
 * directly rather than from the main screen.
 */
package com.zlw.superbroker.view.news.view.advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.comm.activity.browser.BrowserActivity;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The daily ad the main screen opens (AdvertiseActivity): the gateway's ad pages, a page's link
 * opened in the browser, and the close button.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyAdTest {

    @Test
    public void thePagesOpenTheirLinksAndTheAdCloses() throws Exception {
        StubGateway gateway = StubGateway.start();
        Context app = Host.prepare();
        // Eleven digits: 137 followed by a random eight-digit number.
        String phone = "137" + (10000000 + new Random().nextInt(90000000));
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));

        AdvertiseActivity ad = Robolectric.buildActivity(AdvertiseActivity.class, new Intent(app, AdvertiseActivity.class)).setup().get();
        // 1500 ms lets the screen load the ad pages from the gateway before the pager is read.
        Host.run(1500);
        ViewPager pages = (ViewPager) ad.findViewById(R.id.viewpager);
        // The gateway serves two ad pages, so the pager's adapter counts two.
        assertEquals(2, pages.getAdapter().getCount());

        pages.setCurrentItem(1);
        Host.run(300);
        // The page view is taken from the screen's viewList; clicking it starts the browser right
        // away, so no run is needed before reading the started intent.
        ad.viewList.get(1).performClick();
        Intent link = Host.nextStarted();
        assertNotNull(link);
        assertEquals(BrowserActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("新手指南", link.getStringExtra("title"));
        // The ad's link is an address on the gateway, joined to its base address.
        assertEquals(gateway.http.baseUrl() + "/api/guide/index", link.getStringExtra("url"));

        // The close button finishes the ad screen.
        ad.findViewById(R.id.close_button).performClick();
        Host.run(200);
        assertTrue(ad.isFinishing());
    }
}
