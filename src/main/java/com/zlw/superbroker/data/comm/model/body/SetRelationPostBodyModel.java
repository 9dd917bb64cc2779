package com.zlw.superbroker.data.comm.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

/**
 * Body of notify/setrelation: ties the phone's JPush registration id to the signed-in user, in the
 * order MainPresenter.registerPush passes them through postJPushInfo2 (uid, lc, registration id).
 */
public class SetRelationPostBodyModel extends BasePostModel {

    private int uid;
    private String lc;
    private String registrationId;

    public SetRelationPostBodyModel(int uid, String lc, String registrationId) {
        this.uid = uid;
        this.lc = lc;
        this.registrationId = registrationId;
    }
}
