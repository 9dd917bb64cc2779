/*
 * Contract that the live channel list screen implements, through which its presenter pushes the
 * channel entries and the disclaimer result.
 */
package com.zlw.superbroker.live.contract;

import com.zlw.superbroker.base.view.MvpView;
import com.zlw.superbroker.data.live.model.DisclaimerResult;
import com.zlw.superbroker.live.view.LiveEntry;

import java.util.List;

/**
 * 直播列表页
 */
public interface LiveChannelsView extends MvpView {

    void setChannels(List<LiveEntry> liveList);

    void setDisclaimer(DisclaimerResult disclaimerResult);
}
