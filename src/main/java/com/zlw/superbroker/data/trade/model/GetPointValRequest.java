package com.zlw.superbroker.data.trade.model;

import com.zlw.superbroker.data.base.model.BasePostModel;

/**
 * Body of the fe pointVal request; iid is the symbol.
 */
public class GetPointValRequest extends BasePostModel {

    private int uid;
    private String iid;
    private int aid;
    private String lc;

    public GetPointValRequest(int uid, String iid, int aid, String lc) {
        this.uid = uid;
        this.iid = iid;
        this.aid = aid;
        this.lc = lc;
    }
}
