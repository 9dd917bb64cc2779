package com.zlw.superbroker.view.price.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.price.model.SearchModel;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.event.LoginOutEvent;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.price.view.search.adapter.SearchRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search screen: the gateway's hot words as tags, a tapped tag searched and its products
 * listed, a word no product has finding nothing, the help shown for an empty search, the words
 * searched kept as the user's recent searches over a logout, and cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private Context app;
    private String phone;
    private MainActivity main;

    /** Signs in and starts the main screen, which restores the user's recent searches. */
    private void signInAndStart() throws Exception {
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
        main = (MainActivity) Host.start(new Intent(app, MainActivity.class));
        Host.run(1500);
    }

    /** Logs out as the me tab does, and closes the main screen. */
    private void logout() throws InterruptedException {
        ((SuperBrokerApplication) app).getDataHub().post(new LoginOutEvent());
        Host.run(500);
        main.finish();
        Host.run(300);
    }

    private static Activity openSearch(Context app) throws Exception {
        Activity search = Host.start(new Intent(app, SearchActivity.class));
        Host.run(1000);
        EditText edit = (EditText) search.findViewById(R.id.search_edit);
        edit.requestFocus();
        shadowOf(search).setCurrentFocus(edit);
        return search;
    }

    private static List<String> tags(Activity search, int containerId) {
        ViewGroup container = (ViewGroup) search.findViewById(containerId);
        List<String> tags = new ArrayList<>();
        if (container.isShown()) {
            for (int i = 0; i < container.getChildCount(); i++) {
                tags.add(((TextView) container.getChildAt(i).findViewById(R.id.tag_button)).getText().toString());
            }
        }
        return tags;
    }

    /** A finger's tap on a tag of the flow layout. */
    private static void tapTag(Activity search, int containerId, int index) throws InterruptedException {
        ViewGroup container = (ViewGroup) search.findViewById(containerId);
        container.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        container.layout(0, 0, 1080, container.getMeasuredHeight());
        View tag = container.getChildAt(index);
        float x = (tag.getLeft() + tag.getRight()) / 2f;
        float y = (tag.getTop() + tag.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.run(1500);
    }

    @Test
    public void aHotWordIsSearchedAndKeptAsTheUsersRecentSearchUntilCleared() throws Exception {
        StubGateway gateway = StubGateway.start();
        app = Host.prepare();
        phone = "132" + (10000000 + new Random().nextInt(90000000));
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        signInAndStart();

        Activity search = openSearch(app);
        List<String> hotWords = new ArrayList<>();
        for (Object word : (List<?>) gateway.state.hotSearches().get("data")) {
            hotWords.add((String) ((Map<?, ?>) word).get("keyWord"));
        }
        // the gateway orders them by today's volume, which moves on
        List<String> shownWords = tags(search, R.id.hot_container);
        Collections.sort(hotWords);
        Collections.sort(shownWords);
        assertEquals(hotWords, shownWords);

        String word = tags(search, R.id.hot_container).get(0);
        tapTag(search, R.id.hot_container, 0);
        assertEquals(word, ((EditText) search.findViewById(R.id.search_edit)).getText().toString());
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recyclerview);
        List<SearchModel.SearchEntity> found = ((SearchRecyclerAdapter) results.getAdapter()).getEntities();
        assertEquals(1, found.size());
        assertEquals(word, found.get(0).getCn());

        // a word no product has finds nothing; an empty search shows the help with the recent searches
        EditText edit = (EditText) search.findViewById(R.id.search_edit);
        edit.setText("qqqq");
        Host.run(1500);
        assertEquals(0, ((SearchRecyclerAdapter) results.getAdapter()).getEntities().size());
        search.findViewById(R.id.clear_button).performClick();
        Host.run(1500);
        assertTrue(search.findViewById(R.id.help_search_layout).isShown());
        // newest first (words of earlier tests in this process may follow)
        assertEquals(Arrays.asList("qqqq", word), tags(search, R.id.recent_container).subList(0, 2));
        search.finish();

        // the words are the user's recent searches, also after logging out and in again
        logout();
        signInAndStart();
        search = openSearch(app);
        assertEquals(Arrays.asList("qqqq", word), tags(search, R.id.recent_container).subList(0, 2));

        search.findViewById(R.id.clear_tag_button).performClick();
        Host.run(300);
        assertTrue(search.findViewById(R.id.no_recent_search_text).isShown());
        search.finish();
        logout();
        signInAndStart();
        search = openSearch(app);
        assertEquals(new ArrayList<String>(), tags(search, R.id.recent_container));
    }
}
