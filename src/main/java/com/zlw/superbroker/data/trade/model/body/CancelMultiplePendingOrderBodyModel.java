/*
 * Request body built through setters: a long uid, an int aid, lc text and a list of ord strings,
 * on top of BasePostModel.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

import java.util.List;

public class CancelMultiplePendingOrderBodyModel extends BasePostModel {

    private long uid;
    private int aid;
    private String lc;
    private List<String> ord;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * body.
     */
    public void setOrd(List<String> ord) {
        this.ord = ord;
    }
}
