/*
 * Drives the live screens under Robolectric against the loopback gateway, for a newly registered,
 * signed-in user. The guide is tapped away, the channel list loads, and channels are opened by
 * tapping their rows. openChannel links list and detail: Robolectric only records the intent a tap
 * asks to start, so it starts that intent through Host. player then looks for a VideoView in the
 * detail screen's video holder.
 */
package com.zlw.superbroker.live.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.PreferenceUtils;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.RowTaps;
import com.zlw.superbroker.testing.StubGateway;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live screens: the guide, seen once, then the channel list; a channel on air opens its detail
 * screen, which asks the gateway for the channel's stream and plays it; one off air shows its
 * notice and asks for nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChannelsTest {

    /**
     * Returns the detail screen after giving it 1.5 s for the gateway's answer. Fails if the tap
     * starts nothing, or starts a screen other than LiveDetailActivity.
     */
    private static Activity openChannel(Activity list, int position) throws Exception {
        RecyclerView channels = (RecyclerView) list.findViewById(R.id.rv_live);
        // Scrolling and then running 200 ms lays the row out first;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out.
        channels.scrollToPosition(position);
        Host.run(200);
        RowTaps.tap(channels, channels.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_live_list_content));
        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(LiveDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Host.start(next);
        Host.run(1500);
        return detail;
    }

    @Test
    public void aChannelOnAirPlaysItsStreamAndOneOffAirShowsItsNotice() throws Exception {
        StubGateway gateway = StubGateway.start();
        Context app = Host.prepare();
        // 10000000 plus a value below 90000000 always has eight digits, so the phone number has
        // eleven and differs from run to run, and each run can register anew.
        String phone = "137" + (10000000 + new Random().nextInt(90000000));
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));

        Activity guide = Robolectric.buildActivity(LiveGuideActivity.class, new Intent(app, LiveGuideActivity.class)).setup().get();
        // Tapping the guide must finish it and record it as seen, both in AppConfig and in the
        // preferences under "live".
        guide.findViewById(R.id.main_layout).performClick();
        Host.run(200);
        assertTrue(guide.isFinishing());
        assertTrue(AppConfig.isLiveGuideShown);
        assertTrue(PreferenceUtils.getBoolean(app, "live"));

        Activity list = Robolectric.buildActivity(LiveListActivity.class, new Intent(app, LiveListActivity.class)).setup().get();
        Host.run(1500);

        // The assertions take row 0 as a channel on air and row 2 as one off air.
        Activity onAir = openChannel(list, 0);
        VideoView player = player(onAir);
        assertNotNull(player);
        assertEquals(gateway.http.baseUrl() + "/broadcast/live/90001.flv", shadowOf(player).getVideoURIString());
        // While the stream plays, both the play button and the off-air notice stay hidden.
        assertEquals(View.GONE, onAir.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, onAir.findViewById(R.id.rl_no_live).getVisibility());

        Activity offAir = openChannel(list, 2);
        assertEquals(View.VISIBLE, offAir.findViewById(R.id.rl_no_live).getVisibility());
        assertNull(player(offAir));
    }

    /** The player the detail screen put in its video holder, if any. */
    private static VideoView player(Activity detail) {
        // Only the holder's direct children are searched. Returns null when none is a VideoView,
        // which is what the off-air case asserts.
        ViewGroup holder = (ViewGroup) detail.findViewById(R.id.video_holder);
        for (int i = 0; i < holder.getChildCount(); i++) {
            if (holder.getChildAt(i) instanceof VideoView) {
                return (VideoView) holder.getChildAt(i);
            }
        }
        return null;
    }
}
