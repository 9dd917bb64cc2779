/*
 * Opens the live detail screen from outside the list. It releases any current player first and
 * starts the activity with launch type 2.
 */
package com.zlw.superbroker.live.player.launch;

import android.content.Context;

import com.zlw.superbroker.live.player.LivePlayerManager;
import com.zlw.superbroker.live.view.LiveDetailActivity;
import com.zlw.superbroker.live.view.LiveEntry;

public class LiveDetailLauncher {

    public void openLiveDetail(Context mContext, LiveEntry liveEntry) {
        LivePlayerManager.release();
        mContext.startActivity(LiveDetailActivity.createIntent(mContext, liveEntry, 2));
    }
}
