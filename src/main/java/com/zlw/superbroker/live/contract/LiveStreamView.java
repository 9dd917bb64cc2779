package com.zlw.superbroker.live.contract;

import com.zlw.superbroker.base.view.MvpView;

/**
 * 直播详情页
 */
public interface LiveStreamView extends MvpView {

    /**
     * Receives the pull-stream address of the channel being watched.
     */
    void setStreamUrl(String url);
}
