/*
 * Read-only holder for one channel of a channel list; the fields are filled from the reply and
 * only read through getters.
 */
package com.zlw.superbroker.data.live.model;

/**
 * One live channel of ChannelsResult: the broadcaster, the channel and its state (0 not live,
 * 1 live, 2 banned).
 */
public class ChannelsModel {

    /**
     * uid is a long while pid is an int.
     */
    private long uid;
    private int pid;
    private String name;
    private String nickName;
    private String brief;
    private String headPortraitUrl;
    /**
     * Both image fields hold URLs: one for the broadcaster's portrait and one for a screenshot of
     * the channel.
     */
    private String screenShotUrl;
    private int status;

    public long getUid() {
        return uid;
    }

    public int getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBrief() {
        return brief;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public int getStatus() {
        return status;
    }
}
