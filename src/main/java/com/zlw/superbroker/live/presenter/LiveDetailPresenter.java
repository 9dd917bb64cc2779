package com.zlw.superbroker.live.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.live.LiveRepository;
import com.zlw.superbroker.data.live.model.PullStreamsResult;
import com.zlw.superbroker.live.contract.LiveStreamView;

import javax.inject.Inject;

/**
 * Fetches the pull-stream address of one broadcaster for the live detail screen.
 */
public class LiveDetailPresenter extends MvpPresenter<LiveStreamView> {

    @Inject
    public LiveDetailPresenter() {
    }

    /**
     * The broadcaster's uid is the channel id the stream is asked for.
     */
    public void loadStreamUrl(long uid) {
        showLoading();
        addSubscription(LiveRepository.loadPullStreams((int) uid).subscribe(new LoadingSubscriber<PullStreamsResult>() {
            @Override
            public void onNext(PullStreamsResult pullStreamsResult) {
                view.setStreamUrl(pullStreamsResult.getUrl());
            }
        }));
    }
}
