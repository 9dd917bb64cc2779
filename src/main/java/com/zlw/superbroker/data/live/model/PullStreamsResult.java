/*
 * Holds the pull-stream response from LiveService.pullStreams: a bc string and the stream url.
 * Unlike ChannelsResult, it extends no base result type.
 */
package com.zlw.superbroker.data.live.model;

public class PullStreamsResult {

    private String bc;

    private String url;

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
