package com.zlw.superbroker.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.userauth.view.activity.LoginActivity;
import com.zlw.superbroker.view.me.view.logo.LogoActivity;
import com.zlw.superbroker.view.me.view.welcome.WelcomeActivity;
import com.zlw.superbroker.view.widget.MyFragmentTabHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app started from its launcher, following each activity it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathsTest {

    @Test
    public void aFirstRunGoesThroughTheWelcomePagesToLogin() throws Exception {
        StubGateway.start();
        Host.prepare();
        // The empty callback leaves each screen as it is; four is passed, but exactly three
        // screens are expected back, in start order.
        List<Activity> screens = Host.follow(Host.launcherIntent(), 4, a -> { });
        assertEquals(3, screens.size());
        assertEquals(LogoActivity.class, screens.get(0).getClass());
        assertEquals(WelcomeActivity.class, screens.get(1).getClass());
        assertEquals(LoginActivity.class, screens.get(2).getClass());
    }

    @Test
    public void aReturningUserReachesTheMainScreenWithItsFourTabs() throws Exception {
        StubGateway.start();
        Context app = Host.prepare();
        StubGateway.await(AuthCloudDs.register(app, "13900000002", "secret"));
        List<Activity> screens = Host.follow(Host.launcherIntent(), 2, a -> { });
        assertEquals(MainActivity.class, screens.get(1).getClass());
        FragmentActivity main = (FragmentActivity) screens.get(1);
        MyFragmentTabHost tabs = (MyFragmentTabHost) main.findViewById(R.id.main_tabhost);
        // Each tab's tag is its title string, so switching by that tag and looking the fragment up
        // by the same tag checks that the tab host built the tab's fragment class.
        for (MainTab tab : MainTab.values()) {
            String title = main.getString(tab.getTitleResId());
            tabs.setCurrentTabByTag(title);
            // Lets the tab switch's fragment transaction run, since a committed transaction is
            // applied later and the lookup could otherwise find nothing.
            Host.run(300);
            assertTrue(title, tab.getFragmentClass().isInstance(main.getSupportFragmentManager().findFragmentByTag(title)));
        }
    }
}
