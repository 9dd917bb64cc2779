/*
 * Live detail screen. initData reads a LiveEntry and launch type from the Intent, shows the
 * entry's screenshot and initialises the player with rxBus, and onResume then requests the stream
 * URL for the entry. setStreamUrl stores the URL on the entry and posts a StreamAttachEvent with
 * the video container on that same rxBus. The bus subscription made in initData turns paused,
 * playing and no-live events into play-button and panel visibility on the main thread.
 * hasLiveEntry, set in initData, decides whether a resume requests anything, so initData must have
 * run before onResume.
 */
package com.zlw.superbroker.live.view;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.live.component.LiveComponent;
import com.zlw.superbroker.live.component.LiveComponentImpl;
import com.zlw.superbroker.live.contract.LiveStreamView;
import com.zlw.superbroker.live.module.LiveModule;
import com.zlw.superbroker.live.player.LivePlayerManager;
import com.zlw.superbroker.live.player.events.NoLiveEvent;
import com.zlw.superbroker.live.player.events.PausedEvent;
import com.zlw.superbroker.live.player.events.PlayingEvent;
import com.zlw.superbroker.live.presenter.LiveDetailPresenter;
import com.zlw.superbroker.view.SuperBrokerApplication;

import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;

/**
 * des:直播详情页
 */
public class LiveDetailActivity
        extends LoadDataMvpActivity<LiveDetailPresenter, LiveComponent>
        implements LiveStreamView {

    /**
     * Container handed to the player inside StreamAttachEvent.
     */
    @Bind(R.id.video_holder)
    FrameLayout videoHolder;
    @Bind(R.id.iv_video)
    ImageView videoBg;
    @Bind(R.id.tab_video)
    TabLayout tabVideo;
    @Bind(R.id.viewpager_video)
    ViewPager viewpagerVideo;
    LiveDetailPagerAdapter pagerAdapter;
    @Bind(R.id.rl_no_live)
    RelativeLayout rlNoLive;
    /**
     * Play button: shown on PausedEvent, hidden on PlayingEvent or when a URL arrives, and a tap
     * re-requests the stream URL.
     */
    @Bind(R.id.iv_play)
    ImageView starPlay;
    /**
     * Read from the Intent, then mutated by setStreamUrl (live URL) and by the background thread
     * (screenshot bitmap).
     */
    private LiveEntry liveEntry;
    private Picasso imageLoader;

    /**
     * 创建Intent
     */
    public static Intent createIntent(Context context, LiveEntry liveEntry, int launchType) {
        // launchType selects the branch in initData: the list passes 1, LiveDetailLauncher passes
        // 2, and a missing extra reads as 1.
        Intent i = new Intent(context, LiveDetailActivity.class);
        i.putExtra(AppConfig.ExtraKeys.LIVE_ENTRY, liveEntry);
        i.putExtra(AppConfig.ExtraKeys.LAUNCH_TYPE, launchType);
        return i;
    }


    /**
     * Stays false unless initData accepts the entry; while false, refreshLiveView requests
     * nothing.
     */
    private boolean hasLiveEntry;
    private final String tag = "LIVE";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_detail;
    }

    @Override
    public void initPresenter() {
        component = LiveComponentImpl.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build();
        component.inject(this);
    }

    @Override
    public void initData() {
        // Subscribing before LivePlayerManager.init means any event posted on rxBus from then on
        // reaches this screen's views.
        onRequestStart();
        // A player left over from an earlier screen is released, so init below starts from a fresh
        // state.
        if (LivePlayerManager.isInitialized) {
            LivePlayerManager.release();
        }
        imageLoader = ((SuperBrokerApplication) getApplicationContext()).getImageLoader();
        int launchType = getIntent().getIntExtra(AppConfig.ExtraKeys.LAUNCH_TYPE, 1);
        liveEntry = getIntent().getParcelableExtra(AppConfig.ExtraKeys.LIVE_ENTRY);
        // Picasso's get() loads synchronously and is not allowed on the main thread, so the bitmap
        // is fetched here. An IOException is only logged and leaves the bitmap unset.
        new Thread(new Runnable() {
            @Override
            public void run() {

                if (!TextUtils.isEmpty(liveEntry.getScreenShotUrl())) {
                    try {
                        liveEntry.setBgBitMap(imageLoader.load(liveEntry.getScreenShotUrl()).get());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        LivePlayerManager.init(this, rxBus);

        // Type 1 shows the screenshot only for status 1, which the list adapter labels as live,
        // and shows the no-live panel for any other status. Type 2 accepts any non-null entry. Any
        // other type leaves hasLiveEntry false.
        switch (launchType) {
            case 1:
                if (liveEntry.getStatus() == 1) {
                    hasLiveEntry = true;
                    // With an empty screenshot URL, videoBg keeps its layout image; imgload covers
                    // both loading and failure.
                    if (!TextUtils.isEmpty(liveEntry.getScreenShotUrl())) {
                        imageLoader.load(liveEntry.getScreenShotUrl())
                                .error(R.drawable.imgload)
                                .placeholder(R.drawable.imgload)
                                .into(videoBg);
                    }
                } else {
                    hasLiveEntry = false;
                    rlNoLive.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (liveEntry != null) {
                    hasLiveEntry = true;
                    imageLoader.load(liveEntry.getScreenShotUrl())
                            .error(R.drawable.imgload)
                            .placeholder(R.drawable.imgload)
                            .into(videoBg);
                }
                break;
        }
        Log.d(tag, "initData: ");
    }


    /**
     * Runs on every resume, so returning to the screen requests a fresh stream URL for the entry's
     * uid.
     */
    private void refreshLiveView() {
        Log.d(tag, "initLiveView: ");
        if (hasLiveEntry && liveEntry != null) {
            mPresenter.loadStreamUrl(liveEntry.getUid());
        }
    }


    @Override
    public void setupView() {
        // Tabs are added one per title in R.array.live_detail; the adapter's page count is the
        // same titles' length.
        String[] titles = getResources().getStringArray(R.array.live_detail);
        pagerAdapter = new LiveDetailPagerAdapter(getSupportFragmentManager(), titles, liveEntry);
        viewpagerVideo.setAdapter(pagerAdapter);
        for (int i = 0; i < titles.length; i++) {
            tabVideo.addTab(tabVideo.newTab().setText(titles[i]));
        }
        tabVideo.setupWithViewPager(viewpagerVideo);
        tabVideo.setTabsFromPagerAdapter(pagerAdapter);
    }


    /**
     * Visibility changes must run on the main thread, hence observeOn. Event types other than the
     * three markers pass through without effect.
     */
    private void onRequestStart() {
        addSubscription(rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof PausedEvent) {
                            starPlay.setVisibility(View.VISIBLE);
                        } else if (o instanceof NoLiveEvent) {
                            rlNoLive.setVisibility(View.VISIBLE);
                        } else if (o instanceof PlayingEvent) {
                            starPlay.setVisibility(View.GONE);

                        }
                    }
                }));
    }

    @Override
    public void setStreamUrl(String url) {
        // The URL is stored first so that the posted entry already carries it. The play button is
        // hidden at once rather than waiting for a PlayingEvent.
        Log.d(tag, "setStreamUrl: ");
        liveEntry.setLiveUrl(url);
        rxBus.post(new LivePlayerManager.StreamAttachEvent(videoHolder, liveEntry));
        if (starPlay.getVisibility() != View.GONE) {
            starPlay.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_play)
    public void onViewClicked(View view) {
        // A tap repeats the resume request, but unlike refreshLiveView it does not check
        // hasLiveEntry.
        switch (view.getId()) {
            case R.id.iv_play:
                mPresenter.loadStreamUrl(liveEntry.getUid());
                break;
        }
    }


    @Override
    public void onBackPressed() {
        if (LivePlayerManager.isPlaying()) {
            LivePlayerManager.stop();
        } else {
            rxBus.post(new LiveModule());
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(tag, "onResume: ");
        refreshLiveView();
    }
}
