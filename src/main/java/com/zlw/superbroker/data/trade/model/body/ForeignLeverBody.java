/*
 * Pairs an account number with a leverage multiple. ForeignUpdateLeverBodyModel holds a list of
 * these, so several accounts can be changed in one request. Both values are stored as given, with
 * no range check on lever.
 */
package com.zlw.superbroker.data.trade.model.body;

import com.zlw.superbroker.data.base.model.BasePostModel;

public class ForeignLeverBody extends BasePostModel {

    /**
     * 帐号
     */
    private int aid;
    /**
     * 倍数
     */
    private int lever;

    public ForeignLeverBody(int aid, int lever) {
        this.aid = aid;
        this.lever = lever;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getLever() {
        return lever;
    }

    public void setLever(int lever) {
        this.lever = lever;
    }
}
