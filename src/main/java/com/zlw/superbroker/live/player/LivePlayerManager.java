/*
 * All state is static, so one VideoView plays at a time across the app. The init that takes a bus
 * must run before any StreamAttachEvent is posted, since it installs the subscription that routes
 * those events to attach. release undoes that setup.
 */
package com.zlw.superbroker.live.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.live.player.events.NoLiveEvent;
import com.zlw.superbroker.live.player.events.PausedEvent;
import com.zlw.superbroker.live.player.events.PlayingEvent;
import com.zlw.superbroker.live.view.LiveEntry;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Plays a live stream with the platform's VideoView. A screen posts a StreamAttachEvent on its bus
 * with the view to play in; the player reports PlayingEvent, PausedEvent or NoLiveEvent back.
 */
public class LivePlayerManager {

    /**
     * isReady is set only by the context-only init, and isInitialized tracks whether the bus
     * subscription is live.
     */
    public static boolean isReady;
    public static boolean isInitialized;

    private static RxBus rxBus;
    private static Subscription subscription;
    private static VideoView videoView;

    public static void init(Context context) {
        isReady = true;
    }

    public static void init(Context context, RxBus bus) {
        rxBus = bus;
        // The subscription receives every object posted on the bus and acts only on
        // StreamAttachEvent, so it ignores the events this class posts itself.
        subscription = bus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof StreamAttachEvent) {
                    attach((StreamAttachEvent) o);
                }
            }
        });
        isInitialized = true;
    }

    private static void attach(StreamAttachEvent event) {
        // Stopping first removes any previous view and posts PausedEvent, so a second attach never
        // leaves two players running.
        stop();
        String url = event.liveEntry.getLiveUrl();
        // A null or empty URL posts NoLiveEvent and leaves videoView null, so isPlaying then
        // reports false.
        if (url == null || url.isEmpty()) {
            rxBus.post(new NoLiveEvent());
            return;
        }
        videoView = new VideoView(event.container.getContext());
        event.container.addView(videoView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                rxBus.post(new NoLiveEvent());
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        // PlayingEvent goes out as soon as start is called, before any frame arrives, so a later
        // error can still follow it with NoLiveEvent.
        rxBus.post(new PlayingEvent());
    }

    public static boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public static void stop() {
        // When there is no current view, stop does nothing and posts no PausedEvent.
        if (videoView != null) {
            videoView.stopPlayback();
            if (videoView.getParent() instanceof FrameLayout) {
                ((FrameLayout) videoView.getParent()).removeView(videoView);
            }
            videoView = null;
            if (rxBus != null) {
                rxBus.post(new PausedEvent());
            }
        }
    }

    public static void release() {
        // stop runs before the bus is dropped so that its PausedEvent can still be posted.
        stop();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        rxBus = null;
        isInitialized = false;
    }

    /**
     * Asks the player to play the entry's live URL inside the given container.
     */
    public static class StreamAttachEvent {
        private final FrameLayout container;
        private final LiveEntry liveEntry;

        public StreamAttachEvent(FrameLayout container, LiveEntry liveEntry) {
            this.container = container;
            this.liveEntry = liveEntry;
        }
    }
}
