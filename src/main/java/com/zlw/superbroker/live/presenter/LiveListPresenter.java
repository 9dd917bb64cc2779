/*
 * Loads the live channel list and the disclaimer from LiveRepository and pushes each result into
 * the attached LiveChannelsView. toLiveEntries turns the channel data into LiveEntry objects
 * before setChannels sees it, while the disclaimer result is passed on unchanged. Both
 * subscriptions are registered through addSubscription, and only the channel load calls
 * showLoading first.
 */
package com.zlw.superbroker.live.presenter;

import com.zlw.superbroker.base.view.MvpPresenter;
import com.zlw.superbroker.data.live.LiveRepository;
import com.zlw.superbroker.data.live.model.ChannelsModel;
import com.zlw.superbroker.data.live.model.ChannelsResult;
import com.zlw.superbroker.data.live.model.DisclaimerResult;
import com.zlw.superbroker.live.contract.LiveChannelsView;
import com.zlw.superbroker.live.view.LiveEntry;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the channel list and the disclaimer for the live list screen.
 */
public class LiveListPresenter extends MvpPresenter<LiveChannelsView> {

    @Inject
    public LiveListPresenter() {
    }

    /**
     * A result without data gives the view a null list.
     */
    public void loadChannels() {
        showLoading();
        addSubscription(LiveRepository.loadChannels().subscribe(new LoadingSubscriber<ChannelsResult>() {
            @Override
            public void onNext(ChannelsResult channelsResult) {
                view.setChannels(toLiveEntries(channelsResult.getData()));
            }
        }));
    }

    public void loadDisclaimer() {
        addSubscription(LiveRepository.loadDisclaimer().subscribe(new ErrorLoggingSubscriber<DisclaimerResult>() {
            @Override
            public void onNext(DisclaimerResult disclaimerResult) {
                view.setDisclaimer(disclaimerResult);
            }
        }));
    }

    /**
     * Copies eight fields of each ChannelsModel into a new LiveEntry and keeps the input order;
     * liveUrl and the bitmap stay unset. A null input gives null and an empty list gives an empty
     * list, so the view has to tell "no data" apart from "no channels".
     */
    private List<LiveEntry> toLiveEntries(List<ChannelsModel> channels) {
        if (channels == null) {
            return null;
        }
        List<LiveEntry> entries = new ArrayList<>();
        for (ChannelsModel channel : channels) {
            entries.add(new LiveEntry(channel.getUid(), channel.getPid(), channel.getName(),
                    channel.getNickName(), channel.getBrief(), channel.getHeadPortraitUrl(),
                    channel.getScreenShotUrl(), channel.getStatus()));
        }
        return entries;
    }
}
