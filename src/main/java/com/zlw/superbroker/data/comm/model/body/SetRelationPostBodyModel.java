package com.zlw.superbroker.data.comm.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

/**
 * Body of notify/setrelation: channel, push id and type, in the order postJPushInfo2 passes them.
 */
public class SetRelationPostBodyModel extends BasePostModel {

    private int channel;
    private String pushId;
    private String type;

    public SetRelationPostBodyModel(int channel, String pushId, String type) {
        this.channel = channel;
        this.pushId = pushId;
        this.type = type;
    }
}
