/*
 * Holds the channel-list response read by LiveService.getChannels: a bc string and the
 * ChannelsModel entries in data, alongside whatever ServiceResult adds.
 */
package com.zlw.superbroker.data.live.model;

import com.zlw.superbroker.data.auth.model.ServiceResult;

import java.util.List;

public class ChannelsResult extends ServiceResult {

    private String bc;
    private List<ChannelsModel> data;

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public List<ChannelsModel> getData() {
        return data;
    }

    public void setData(List<ChannelsModel> data) {
        this.data = data;
    }
}
