package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

/**
 * Body for setting the credit amount (cval) of an ff account.
 */
public class CreditInfoBodyModel extends BasePostModel {

    private int uid;
    private int aid;
    private String lc;
    private int type;
    private float cval;

    public CreditInfoBodyModel(int uid, int aid, String lc, int type, float cval) {
        this.uid = uid;
        this.aid = aid;
        this.lc = lc;
        this.type = type;
        this.cval = cval;
    }
}
